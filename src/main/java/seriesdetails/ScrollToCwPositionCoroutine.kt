/*
 * After a short wait, scrolls the season and episode lists to the view model's selected indices,
 * focuses the season list and may open the player, but only once both lists hold data.
 */
package seriesdetails

import androidx.navigation.fragment.findNavController
import app.core.binding
import com.cyleto.ui.vod.series.detail.SeriesDetailsFragment
import directions.ActionSeriesDetailsToVideoPlayer
import kotlinx.coroutines.delay

suspend fun ScrollToCwPositionCoroutine(fragment: SeriesDetailsFragment) {
    // Short delay before scrolling
    delay(200)
    val vm = fragment.viewModel
    // With either list empty nothing happens, including the flag reset, so a later call can still
    // focus and navigate.
    if (vm.episodes.value.isNotEmpty() && vm.seasons.value.isNotEmpty()) {
        // Scroll to correct episode and season
        val state = vm.state.value
        fragment.binding.seasonList.scrollToPosition(state.selectedSeasonIndex)
        fragment.binding.episodeList.scrollToPosition(state.selectedEpisodeIndex)

        // Direct focus to season list
        if (fragment.isAutoSelectEnabled) {
            fragment.binding.seasonList.requestFocus()
        }

        // Start playback if auto-select was requested
        if (fragment.args.autoSelect && fragment.isAutoSelectEnabled) {
            val action = ActionSeriesDetailsToVideoPlayer(fragment.args.autoSelect)
            fragment.findNavController().navigate(action)
        }
        // Cleared so later calls only scroll, without refocusing or navigating again.
        fragment.isAutoSelectEnabled = false
    }
}
