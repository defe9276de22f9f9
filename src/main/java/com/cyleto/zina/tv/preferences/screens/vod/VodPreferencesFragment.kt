/*
 * Shows the VOD settings rows and turns a click on a row into an intent for a view model shared
 * with the host activity. The rows shown come from that view model's flow and are resubmitted to
 * the base fragment's adapter on each emission.
 */
package com.cyleto.zina.tv.preferences.screens.vod

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tv.zizo.R
import kotlinx.coroutines.flow.collect
import preference.ActionType
import preferences.BasePreferenceFragment
import preferences.PreferenceItem

/** The VOD pane: trailer preview switch, refresh movies, refresh series, reset. */
class VodPreferencesFragment(
    onFocusLose: () -> Unit = {},
) : BasePreferenceFragment<VodPreferencesViewModel>(onFocusLose) {
    // activityViewModels scopes the instance to the host activity, so other fragments of that
    // activity see the same state.
    override val viewModel by activityViewModels<VodPreferencesViewModel>()

    override val titleRes: Int = R.string.vod

    // Dispatches on the row key, and a key not listed does nothing. For the trailer row the intent
    // asks for the opposite of the current checked state, so a row at checked true sends
    // PreviewTrailers(false).
    override val changeListener: (PreferenceItem) -> Unit = {
        when (it.key) {
            "preview_trailer_action" ->
                viewModel.onIntent(PreferencesIntent.PreviewTrailers(!(it.type as ActionType.Toggle).checked))
            "refresh_movies" -> viewModel.onIntent(PreferencesIntent.Movies)
            "refresh_series" -> viewModel.onIntent(PreferencesIntent.Series)
            "reset_preferences" -> viewModel.onIntent(PreferencesIntent.Reset())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection pauses while the view is below started and ends with the view's lifecycle, so
        // lists are not pushed to a destroyed view's adapter.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.preferencesFlow.collect { adapter.submitList(it) }
        }
    }
}
