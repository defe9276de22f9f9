/*
 * Holds one mutable, process-wide user agent value, which is null until a caller assigns it.
 */
package com.cyleto.data.remote.network

/** Values the HTTP client sends with every request; DEVICE_USER_AGENT goes out only when set. */
object NetworkConstants {
    var DEVICE_USER_AGENT: String? = null
}
