/*
 * Rebuilds the movie player's arguments from a navigation Bundle. A Bundle without resumePlayback
 * gives false, so playback does not resume.
 */
package movieargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The movie player's navigation arguments: [resumePlayback] starts the movie at its saved position. */
class MoviePlayerFragmentArgs(@JvmField val resumePlayback: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoviePlayerFragmentArgs {
            bundle.classLoader = MoviePlayerFragmentArgs::class.java.classLoader
            // The key matches the one MovieDirections writes.
            return MoviePlayerFragmentArgs(bundle.getBoolean("resumePlayback", false))
        }
    }
}
