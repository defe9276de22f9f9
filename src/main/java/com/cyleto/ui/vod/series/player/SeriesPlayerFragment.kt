/*
 * Plays the episode selected in a shared series-details view model and lets the user step to the
 * previous or next episode in its list. The selected index in `seriesViewModel.detailsState` and
 * the `episodes` list are read on every use, and the selected episode's link and subtitle are
 * passed to `playerViewModel` as `SeriesPlayerEvent` actions. A click goes through
 * `moveToEpisode`, which updates the selection before telling the player. The collector started in
 * `setupViews` then reacts to the new state by relabelling season and episode and enabling or
 * fading the two buttons. The first playback state change seeks to the episode's stored position,
 * and `saveWatchProgress` reports the position and duration back to the details view model.
 */
package com.cyleto.ui.vod.series.player

import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.back.BackPressCallback
import com.google.android.exoplayer2.ExoPlayer
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel
import com.tv.zizo.R
import dagger.hilt.android.AndroidEntryPoint
import event.SeriesDetailsEvent
import databinding.FragmentPlayerBinding as SeriesPlayerBinding
import extensions.animateAlpha
import playback.PlaybackAction
import playerevents.SeriesPlayerEvent
import series.HiltSeriesFragment

@AndroidEntryPoint
class SeriesPlayerFragment : HiltSeriesFragment() {

    /**
     * Scoped to the activity, so the selection and episode list are the same instance that other
     * fragments of this activity use.
     */
    val seriesViewModel by activityViewModels<SeriesDetailsViewModel>()

    /**
     * Set only to false, never back to true, so the seek to the stored position happens once per
     * fragment instance and not after switching episodes.
     */
    private var pendingSeek = true

    override fun onSetupComplete() {
        binding.playNextEpisode.setOnClickListener { moveToNextEpisode() }
        binding.playPreviousEpisode.setOnClickListener { moveToPreviousEpisode() }
    }

    override fun setupObservers() {
        // An index outside the episodes list throws IndexOutOfBoundsException here.
        val selectedIndex = seriesViewModel.detailsState.value.selectedEpisodeIndex
        val episode = seriesViewModel.episodes.value[selectedIndex]
        playerViewModel.onAction(SeriesPlayerEvent.EpisodeSelected(episode.link))
    }

    override fun loadSubtitles() {
        val selectedIndex = seriesViewModel.detailsState.value.selectedEpisodeIndex
        val episode = seriesViewModel.episodes.value[selectedIndex]
        playerViewModel.onAction(SeriesPlayerEvent.SubtitlesLoaded(episode.subtitle))
    }

    override fun setupViews() {
       binding.apply {
           // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
           // when the fragment is destroyed.
           requireActivity().onBackPressedDispatcher.addCallback(this@SeriesPlayerFragment, BackPressCallback(this, this@SeriesPlayerFragment))

           seriesTitle.text = seriesViewModel.series.value?.name

           seriesItemsGroup.visibility = View.VISIBLE

           // launchWhenStarted pauses the collector while the view lifecycle is below STARTED and
           // resumes it on return.
           viewLifecycleOwner.lifecycleScope.launchWhenStarted {
               seriesViewModel.detailsState.collect { state ->
                   seasonEpisodeLabel.text =
                       binding.root.context.getString(
                           R.string.season_and_episode,
                           state.selectedSeasonIndex + 1,
                           state.selectedEpisodeIndex + 1
                       )

                   // With 5 episodes, index 4 gives 5 >= 5, so it is the last one. In that case
                   // the next button is disabled, and the previous one follows the index.
                   val isLastEpisode = (state.selectedEpisodeIndex + 1) >= seriesViewModel.episodes.value.size
                   if (isLastEpisode) {
                       binding.playNextEpisode.disableAndFade()
                       // With a single episode, index 0 is both first and last, so both buttons
                       // end up disabled.
                       if (state.selectedEpisodeIndex > 0) binding.playPreviousEpisode.enableAndFade()
                       else binding.playPreviousEpisode.disableAndFade()
                   } else {
                       // Index 0 gives -1 < 0. In that case the previous button is disabled and
                       // the next one enabled.
                       val isFirstEpisode = (state.selectedEpisodeIndex - 1) < 0

                       if (isFirstEpisode) {
                           binding.playPreviousEpisode.disableAndFade()
                           binding.playNextEpisode.enableAndFade()
                       } else {
                           binding.playPreviousEpisode.enableAndFade()
                           binding.playNextEpisode.enableAndFade()
                       }
                   }
               }
           }
       }
    }

    /** Steps back one episode; at the first one the click does nothing. */
    private fun moveToPreviousEpisode() {
        val previousIndex = seriesViewModel.detailsState.value.selectedEpisodeIndex - 1
        if (previousIndex >= 0) moveToEpisode(previousIndex)
    }

    /** Steps on one episode; at the last one the click does nothing. */
    private fun moveToNextEpisode() {
        val nextIndex = seriesViewModel.detailsState.value.selectedEpisodeIndex + 1
        if (nextIndex < seriesViewModel.episodes.value.size) moveToEpisode(nextIndex)
    }

    /** Selects the season's episode [index] and plays it with its subtitles. */
    private fun moveToEpisode(index: Int) {
        val episode = seriesViewModel.episodes.value[index]
        seriesViewModel.onEvent(SeriesDetailsEvent.SelectEpisode(index))
        playerViewModel.onAction(SeriesPlayerEvent.EpisodeSelected(episode.link))
        playerViewModel.onAction(SeriesPlayerEvent.SubtitlesLoaded(episode.subtitle))
    }

    /** The title, season and episode are set in [setupViews]. */
    override fun initPlayerView() {}

    /**
     * Clearing focusability as well lets focus navigation skip the faded button.
     */
    private fun ImageButton.disableAndFade() {
        isEnabled = false
        isFocusable = false
        animateAlpha(0f, 250L)
    }

    private fun ImageButton.enableAndFade() {
        isEnabled = true
        isFocusable = true
        animateAlpha(1f, 250L)
    }

    override fun onControllerVisibilityChanged(visible: Boolean) {
        // Hides or shows the series labels and episode buttons together with the player
        // controller.
        binding.showController(visible)
    }

    private fun SeriesPlayerBinding.showController(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        seriesItemsGroup.visibility = visibility
    }

    override fun saveWatchProgress() {
        // Without a player the duration falls back to 1 and the position to 0, and a position of 0
        // fails the check below, so nothing is saved.
        val duration = (playerWrapper.player as ExoPlayer?)?.duration ?: 1L
        val currentTime = (playerWrapper.player as ExoPlayer?)?.currentPosition ?: 0L

        // Positions up to 2000 ms are not saved, e.g. 1500 ms is skipped but 2500 ms is stored.
        if (currentTime > 2000) {
            seriesViewModel.savePlaybackProgress(PlaybackAction.SaveProgress(currentTime, duration))
        }
    }

    override fun onPlaybackStateChanged() {
        if (pendingSeek) {
            val episodes = seriesViewModel.episodes.value
            val selectedIndex = seriesViewModel.detailsState.value.selectedEpisodeIndex
            // Inside run, position refers to the selected episode's stored position.
            episodes[selectedIndex].run {
                val player = playerWrapper.player as ExoPlayer?
                player?.seekTo(position)
                // The flag is cleared even when the player is null, so that case gets no later
                // retry.
                pendingSeek = false
            }
        }
    }

    private companion object {
        const val defaultIndex = 0
    }
}
