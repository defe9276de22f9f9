/*
 * Holds a subtitle's language and link, and is Java-Serializable.
 */
package app.content

import java.io.Serializable

data class Subtitle(val language: String, val link: String) : Serializable
