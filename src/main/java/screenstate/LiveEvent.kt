/*
 * Three stateless screen modes, each a singleton object compared by identity.
 */
package screenstate

/** Screen mode of the live screen: full screen, list view, or player controls shown. */
sealed class LiveEvent {
    object LiveEventIdle : LiveEvent()
    object LiveEventBack : LiveEvent()
    object LiveEventPlayerReady : LiveEvent()
}
