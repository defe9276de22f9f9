/*
 * Events the movie details screen and its player send, each a small holder of the values it
 * carries. Favorite and Progress are open, so their subclasses inherit the same fields, and a
 * check against the parent type matches either subclass.
 */
package detailevents

/** What the details screen and the player tell MovieDetailViewModel. */
sealed class MovieDetailsEvent {
    class Init(@JvmField val id: String) : MovieDetailsEvent()

    /** Loads movie [id] from the movie list at [listUrl]. */
    class Load(@JvmField val listUrl: String, @JvmField val id: String) : MovieDetailsEvent()

    /** Toggles the shown movie's favourite flag. */
    open class Favorite(@JvmField val movieId: String) : MovieDetailsEvent()
    /**
     * Adds no field of its own, so readers take movieId from Favorite; RemoveFromFavorites below
     * is built the same way.
     */
    class AddToFavorites(movieId: String) : Favorite(movieId)
    class RemoveFromFavorites(movieId: String) : Favorite(movieId)

    class Trailer(@JvmField val url: String) : MovieDetailsEvent()

    /** The player's position and duration, saved for resuming. */
    open class Progress(@JvmField val position: Long, @JvmField val duration: Long) : MovieDetailsEvent()
    /**
     * The only subclass of Progress; both values come from the parent, so a Progress branch also
     * catches it.
     */
    class PositionChanged(position: Long, duration: Long) : Progress(position, duration)

    class Stream(@JvmField val url: String, @JvmField val movieId: String) : MovieDetailsEvent()
}
