/*
 * Holds the VOD preference rows as a state flow, seeded from PreferencesDefaults.items, and reacts
 * to intents from the UI. At creation it reads the stored trailer-preview flag on the IO
 * dispatcher and writes it into the matching toggle row. Movie and series intents start a
 * repository refresh. The trailer and reset intents save the flag first and then update the row,
 * so the stored value and the shown value agree. Each intent runs in its own viewModelScope
 * coroutine, which is cancelled when the view model is cleared.
 */
package com.cyleto.zina.tv.preferences.screens.vod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.AppDataStore
import preference.ActionType
import com.cyleto.zina.tv.preferences.screens.vod.PreferencesDefaults
import com.cyleto.zina.tv.preferences.screens.vod.PreferencesIntent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.utils.AppDispatchers
import movierepository.MovieRepository as MoviesRepository
import vod.api.SeriesRepository

class VodPreferencesViewModel(
    private val moviesRepository: MoviesRepository,
    private val seriesRepository: SeriesRepository,
    private val dataStore: AppDataStore,
    private val dispatchers: AppDispatchers,
) :
    ViewModel() {
    private val _preferencesState = MutableStateFlow(PreferencesDefaults.items)
    val preferencesFlow = _preferencesState.asStateFlow()
    init {
        viewModelScope.launch(dispatchers.io()) {
            // A missing stored value counts as enabled, so previews show as on until the user
            // turns them off.
            val previewTrailers = dataStore.getPreviewTrailers() ?: true
            setTrailerPreviewEnabled(previewTrailers)
        }
    }

    private fun setTrailerPreviewEnabled(enabled: Boolean) {
        // A new list with a changed copy of the switch row, so the flow emits and the row
        // redraws.
        val items = _preferencesState.value
        // If no row has this key, find returns null, no row passes the identity check below, and
        // the new list equals the old one.
        val preferenceItem = items.find { it.key == "preview_trailer_action" }
        _preferencesState.update { items.map { if (it === preferenceItem) it.copy(type = ActionType.Toggle(enabled)) else it } }
    }

    fun onIntent(intent: PreferencesIntent) {
        when (intent) {
            PreferencesIntent.Movies -> viewModelScope.launch(dispatchers.io()) {
                moviesRepository.refresh()
            }

            PreferencesIntent.Series -> viewModelScope.launch(dispatchers.io()) {
                seriesRepository.refresh()
            }
            is PreferencesIntent.Reset-> viewModelScope.launch (dispatchers.io()){
                resetPreferences()
            }
            is PreferencesIntent.PreviewTrailers -> viewModelScope.launch(dispatchers.io()) {
                dataStore.setPreviewTrailers(intent.enabled)
                setTrailerPreviewEnabled(intent.enabled)
            }
        }
    }

    /** Back to the defaults: trailer previews on. */
    private suspend fun resetPreferences() {
        dataStore.setPreviewTrailers(true)
        setTrailerPreviewEnabled(true)
    }
}
