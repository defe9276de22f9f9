/*
 * Keeps the settings screen's four section entries and the current one in a state flow. The screen
 * reads screenFlow and reports a picked entry through onAction, which replaces only the current
 * field.
 */
package com.cyleto.zina.tv.ui

import androidx.lifecycle.ViewModel
import com.tv.zizo.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import preference.PreferenceEntry

/** The settings screen's sections and the one whose pane is shown. */
class ScreenViewModel : ViewModel() {
    data class Screens(val preferencesScreens: List<PreferenceEntry>, val current: PreferenceEntry)

    private val entries = listOf(
        PreferenceEntry(R.string.account, R.drawable.ic_pref_account),
        PreferenceEntry(R.string.vod, R.drawable.ic_pref_vod),
        PreferenceEntry(R.string.live, R.drawable.ic_pref_live),
        PreferenceEntry(R.string.about, R.drawable.ic_pref_about),
    )
    /**
     * Starts on the first entry, the account section.
     */
    private val state = MutableStateFlow(Screens(entries, entries.first()))
    val screenFlow: StateFlow<Screens> = state.asStateFlow()

    fun onAction(entry: PreferenceEntry) {
        /**
         * The entry is not checked against the list, so any PreferenceEntry passed in becomes
         * current.
         */
        state.update { it.copy(current = entry) }
    }
}
