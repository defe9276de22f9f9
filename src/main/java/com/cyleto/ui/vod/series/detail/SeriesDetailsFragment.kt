/*
 * Binds the series details screen to the activity-scoped SeriesDetailsViewModel. onAttach injects
 * glide and dataStore once. initViews wires the episode row, the season list and the favourite
 * button to view-model events, starts the setup coroutine, and collects series, episodes, seasons
 * and uiState into the views while the view is started. An episode click records the selection in
 * the shared view model before navigating, so the player reads it. ScrollToCwPositionCoroutine
 * runs once a Success arrives for the series named by args.id.
 */
package com.cyleto.ui.vod.series.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseFragment
import app.core.binding
import app.datastore.AppDataStore
import app.model.series.Episode
import app.ui.state.UiState
import com.bumptech.glide.RequestManager
import com.tv.zizo.R
import dagger.hilt.android.internal.managers.FragmentComponentManager
import databinding.SeriesDetailsBinding
import directions.ActionSeriesDetailsToVideoPlayer
import event.SeriesDetailsEvent
import kotlinx.coroutines.launch
import seriesdetails.ResetStatesAndSetupCoroutine
import seriesdetails.ScrollToCwPositionCoroutine
import seriesdetails.SeriesDetailsFragmentInjector
import ui.adapter.EpisodeAdapter
import ui.adapter.SeasonAdapter

/**
 * One series: title, description, poster, the favourite button, its seasons and the episodes of
 * the selected season. Its view model is the activity's, so the series player plays what is
 * selected here.
 */
class SeriesDetailsFragment : BaseFragment<SeriesDetailsBinding, SeriesDetailsViewModel>() {

    /**
     * Set by the injector in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var glide: RequestManager

    lateinit var dataStore: AppDataStore

    /** The series list address the setup sends; see ResetStatesAndSetupCoroutine. */
    var seriesListUrl = ""

    /** True until the lists have been scrolled to the selected episode once. */
    var isAutoSelectEnabled = true

    /**
     * Parsed lazily through SeriesDetailsArgs.fromBundle on first read, so a missing seriesId
     * throws at that point, not at creation.
     */
    val args by navArgs<SeriesDetailsArgs>()

    val viewModel by activityViewModels<SeriesDetailsViewModel>()

    /**
     * onAttach can run again when the fragment is reattached; this flag keeps injection to once
     * per instance.
     */
    private var injected = false

    /**
     * Hands the base class the activity's instance instead of a fresh one.
     */
    override fun createViewModel() = viewModel

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SeriesDetailsBinding =
        SeriesDetailsBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as SeriesDetailsFragmentInjector)
                .injectSeriesDetailsFragment(this)
        }
    }

    override fun initViews() {
        val episodeAdapter = EpisodeAdapter { episode: Episode -> openEpisode(episode) }
        binding.episodeList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.episodeList.adapter = episodeAdapter
        // The seasons row lists season indexes; choosing one shows its episodes.
        val seasonAdapter = SeasonAdapter(viewModel) { index: Int -> viewModel.onEvent(SeriesDetailsEvent.SelectSeason(index)) }
        // Episodes scroll sideways, while the season list keeps LinearLayoutManager's default
        // vertical direction.
        binding.seasonList.layoutManager = LinearLayoutManager(requireContext())
        binding.seasonList.adapter = seasonAdapter
        binding.seriesFavoriteButton.setOnClickListener { viewModel.onEvent(SeriesDetailsEvent.ToggleFavorite) }

        // Tied to the view, so every collector stops when the view is destroyed and never touches
        // a stale binding.
        val scope = viewLifecycleOwner.lifecycleScope
        // Runs once per view creation, not on every start.
        scope.launch { ResetStatesAndSetupCoroutine(this@SeriesDetailsFragment) }
        // launchWhenStarted suspends the collector while the view is below STARTED and resumes it
        // afterwards.
        scope.launchWhenStarted {
            viewModel.series.collect { series ->
                if (series == null) return@collect
                binding.seriesName.text = series.name
                binding.seriesDescription.text = series.description
                glide.load(series.poster).into(binding.seriesPoster)
                // The label follows the favourite flag on each emission, so a toggle shows once
                // series emits again.
                binding.seriesFavoriteButton.setText(if (series.favorite) R.string.remove_from_favorite else R.string.add_to_favorite)
            }
        }
        scope.launchWhenStarted { viewModel.episodes.collect { episodeAdapter.submitList(it) } }
        // The adapter gets indexes only; for example, three seasons become [0, 1, 2].
        scope.launchWhenStarted { viewModel.seasons.collect { seasonAdapter.submitList(it.indices.toList()) } }
        scope.launchWhenStarted {
            // Only once this series is loaded: the activity's view model may still hold the last one.
            viewModel.uiState.collect { state ->
                if (state is UiState.Success && viewModel.series.value?.id == args.id) {
                    ScrollToCwPositionCoroutine(this@SeriesDetailsFragment)
                }
            }
        }
    }

    /** Selects the clicked episode in its season and opens the series player on it. */
    private fun openEpisode(episode: Episode) {
        // select runs synchronously, so the new selection is already in state before navigate
        // starts the player.
        viewModel.onEvent(SeriesDetailsEvent.SelectEpisode(viewModel.episodes.value.indexOf(episode)))
        findNavController().navigate(ActionSeriesDetailsToVideoPlayer(true))
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
