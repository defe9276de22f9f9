/*
 * Navigation action that packs the movie id, the deep-link flag and the resume flag into a Bundle
 * for the player destination. MoviePlayerFragmentArgs reads resumePlayback back.
 */
package moviesnav

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.tv.zizo.R

/**
 * From a movie's details to its player (nav_graph), with the movie id, the deep-link flag and
 * whether the player starts at the saved position (the details' shouldSeekPlayer).
 */
class MovieDirections @JvmOverloads constructor(
    private val movieId: String,
    private val fromDeepLink: Boolean,
    private val resumePlayback: Boolean = false,
) : NavDirections {
    override fun getActionId() = R.id.action_movieDetailsFragment_to_moviePlayerFragment
    /**
     * The keys must match the player's argument names. JvmOverloads lets Java callers leave
     * resumePlayback at false.
     */
    override fun getArguments(): Bundle = bundleOf("movieId" to movieId, "fromDeepLink" to fromDeepLink, "resumePlayback" to resumePlayback)
}
