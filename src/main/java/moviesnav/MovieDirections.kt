package moviesnav

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.tv.zizo.R

/** From a movie's details to its player (nav_graph), with the movie id and the deep-link flag. */
class MovieDirections(private val movieId: String, private val fromDeepLink: Boolean) : NavDirections {
    override fun getActionId() = R.id.action_movieDetailsFragment_to_moviePlayerFragment
    override fun getArguments(): Bundle = bundleOf("movieId" to movieId, "fromDeepLink" to fromDeepLink)
}
