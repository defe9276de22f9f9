/*
 * Navigation directions carrying one flag under the key "shouldSeekPlayer", which the player
 * screen must read by that exact name.
 */
package directions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.tv.zizo.R

/** From a series' details to the series player (nav_graph); [shouldSeekPlayer] goes on to the player. */
class ActionSeriesDetailsToVideoPlayer(private val shouldSeekPlayer: Boolean) : NavDirections {
    override fun getActionId() = R.id.action_seriesDetailsFragment_to_seriesPlayerFragment
    override fun getArguments(): Bundle = bundleOf("shouldSeekPlayer" to shouldSeekPlayer)
}
