/*
 * Activity-scoped state for a series' details and its player, held as StateFlows with private
 * mutable backings. Setup and favourite toggles run on the io dispatcher through helper
 * coroutines, while season and episode choices update synchronously in select. loadSeason fetches
 * the seasons, publishes them along with the chosen season's episodes and the selection, and sets
 * uiState to Success last. savePlaybackProgress hands the watch time and duration to
 * UpsertEpisodeWatchTimeCoroutine off the caller's thread.
 */
package com.cyleto.ui.vod.series.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.series.Episode
import app.model.series.EpisodeList
import app.ui.state.UiState
import com.cyleto.domain.model.vod.series.Series
import event.SeriesDetailsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import playback.PlaybackAction
import repository.utils.AppDispatchers
import result.ChannelResult
import series.SeriesDetailsState
import seriesdetails.AddToFavoriteCoroutine
import seriesdetails.DeleteFromFavoriteCoroutine
import seriesdetails.GetSeriesDetailsCoroutine
import seriesdetails.UpsertEpisodeWatchTimeCoroutine
import vod.api.SeriesRepository

/**
 * The series details screen and its episode player: the series, its seasons, the episodes of the
 * selected season and the selection ([state]). Activity-scoped, so the player shares it.
 */
class SeriesDetailsViewModel(
    val dispatchers: AppDispatchers,
    val repository: SeriesRepository,
    val services: SeriesDetailsServices,
) : ViewModel() {
    /**
     * Starts as Loading; setup resets it to Loading, and loadSeason moves it to Error or Success.
     */
    val uiState = MutableStateFlow<UiState>(UiState.Loading.INSTANCE)
    /**
     * Null until loaded; a favourite toggle does nothing while it is null.
     */
    val series = MutableStateFlow<Series?>(null)
    private val mutableSeasons = MutableStateFlow<List<EpisodeList>>(emptyList())
    val seasons: StateFlow<List<EpisodeList>> = mutableSeasons.asStateFlow()
    private val mutableEpisodes = MutableStateFlow<List<Episode>>(emptyList())
    val episodes: StateFlow<List<Episode>> = mutableEpisodes.asStateFlow()
    private val mutableState = MutableStateFlow(SeriesDetailsState())
    val state: StateFlow<SeriesDetailsState> = mutableState.asStateFlow()

    /** The same selection, under the name the series player reads. */
    val detailsState: StateFlow<SeriesDetailsState> get() = state

    fun onEvent(event: SeriesDetailsEvent) {
        // SelectSeason starts the new season at episode 0; SelectEpisode keeps the current season.
        when (event) {
            is SeriesDetailsEvent.SetupEvent -> viewModelScope.launch(dispatchers.io()) {
                uiState.value = UiState.Loading.INSTANCE
                GetSeriesDetailsCoroutine(this@SeriesDetailsViewModel, event.listUrl, event.id)
            }
            is SeriesDetailsEvent.SelectSeason -> select(event.index, 0)
            is SeriesDetailsEvent.SelectEpisode -> select(state.value.selectedSeasonIndex, event.index)
            SeriesDetailsEvent.ToggleFavorite -> viewModelScope.launch(dispatchers.io()) {
                val current = series.value ?: return@launch
                // Chooses delete or add from the favourite flag of the series held at this moment.
                if (current.favorite) DeleteFromFavoriteCoroutine(current.id, this@SeriesDetailsViewModel)
                else AddToFavoriteCoroutine(current.id, this@SeriesDetailsViewModel)
            }
        }
    }

    /**
     * Loads the seasons at [url] and selects the continue-watching episode: the furthest one with
     * a saved position, else the first episode.
     */
    suspend fun loadSeason(url: String) {
        // A failure without a message still yields an Error, with fallback text.
        when (val result = repository.getSeasons(url)) {
            is ChannelResult.Failure -> uiState.value = UiState.Error(result.message ?: "Failed to load seasons")
            is ChannelResult.Success -> {
                val seasons = result.data.episodeLists
                // Stores the seasons on the current Series object itself; nothing is stored if
                // series is still null.
                series.value?.seasonList = seasons
                // Picks the last episode with a saved position, in season-then-episode order:
                // positions [[0, 30], [10, 0, 5]] give (1, 2), and all zeros give (0, 0).
                val (season, episode) = seasons.flatMapIndexed { s, list ->
                    list.episodeList.mapIndexedNotNull { e, item -> if (item.position > 0) s to e else null }
                }.lastOrNull() ?: (0 to 0)
                mutableSeasons.value = seasons
                // An empty season list leaves the episode row empty.
                mutableEpisodes.value = seasons.getOrNull(season)?.episodeList.orEmpty()
                mutableState.value = SeriesDetailsState(season, episode, url)
                // Set last, so a collector reacting to Success, such as the fragment's scroll,
                // already sees the lists and the selection.
                uiState.value = UiState.Success()
            }
        }
    }

    private fun select(season: Int, episode: Int) {
        // An index outside the seasons gives an empty episode row.
        mutableEpisodes.value = mutableSeasons.value.getOrNull(season)?.episodeList.orEmpty()
        // update retries against concurrent writers, so no other selection change is lost.
        mutableState.update { SeriesDetailsState.copy(it, season, episode, null, 4) }
    }

    /** Saves the selected episode's watch time, then republishes the episodes with it. */
    fun savePlaybackProgress(action: PlaybackAction.SaveProgress) {
        // Runs on the io dispatcher, off the caller's thread.
        viewModelScope.launch(dispatchers.io()) {
            UpsertEpisodeWatchTimeCoroutine(this@SeriesDetailsViewModel, action.watchTime, action.duration)
            mutableEpisodes.value = mutableEpisodes.value.toList()
        }
    }
}
