/*
 * Navigation action to the movie details destination, carrying the seek flag, the movie id and the
 * deep-link flag.
 */
package navdirections

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.tv.zizo.R

/** One movie's details, from a category grid. */
class ToMovieDetails(
    private val shouldSeekPlayer: Boolean,
    private val movieId: String,
    private val fromDeepLink: Boolean,
) : NavDirections {
    override fun getActionId() = R.id.movieDetailsFragment
    /**
     * The Bundle keys must match the argument names the details screen reads.
     */
    override fun getArguments() =
        bundleOf("shouldSeekPlayer" to shouldSeekPlayer, "movieId" to movieId, "fromDeepLink" to fromDeepLink)
}
