/*
 * Records watch time and duration for the selected season and episode of the loaded series.
 */
package seriesdetails

import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel

/**
 * Insert Or Update (Upsert) Watch Time of Episode
 */
suspend fun UpsertEpisodeWatchTimeCoroutine(
    viewModel: SeriesDetailsViewModel,
    watchTime: Long,
    duration: Long
) {
    viewModel.series.value?.let {
        // Nothing is saved while series is null; out-of-range selected indices make indexing
        // throw.
        val season = viewModel.seasons.value[viewModel.state.value.selectedSeasonIndex]
        val episode = viewModel.episodes.value[viewModel.state.value.selectedEpisodeIndex]
        viewModel.repository.saveWatchTime(it, season, episode, watchTime, duration)
    }
}
