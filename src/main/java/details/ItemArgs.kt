/*
 * Navigation directions that pack three arguments into a Bundle under the key names the details
 * screen reads; a renamed key would leave that screen without its value.
 */
package details

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.tv.zizo.R

/** From the movie search to one movie's details (nav_graph), with the details screen's arguments. */
class ItemArgs(
    private val shouldSeekPlayer: Boolean,
    private val movieId: String,
    private val fromDeepLink: Boolean,
) : NavDirections {
    override fun getActionId() = R.id.action_searchFragment_to_movieDetailsFragment
    override fun getArguments(): Bundle =
        bundleOf("shouldSeekPlayer" to shouldSeekPlayer, "movieId" to movieId, "fromDeepLink" to fromDeepLink)
}
