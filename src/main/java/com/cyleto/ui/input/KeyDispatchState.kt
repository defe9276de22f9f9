/*
 * A single process-wide flag, reachable under two property names that read and write the same
 * field.
 */
package com.cyleto.ui.input

/**
 * Set while a fragment re-dispatches a key through the activity, so MainActivity passes that
 * press on to the views instead of handing it back to the fragment.
 */
object KeyDispatchState {
    var blocked = false

    /** The same flag, under the name the VOD player uses. */
    var isDispatching: Boolean
        get() = blocked
        set(value) {
            blocked = value
        }
}
