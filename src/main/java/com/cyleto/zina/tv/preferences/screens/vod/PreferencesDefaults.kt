/*
 * Lists the VOD pane's starting rows in display order: one toggle and three plain actions, each
 * keyed by a string that VodPreferencesFragment's change listener matches to choose an intent.
 */
package com.cyleto.zina.tv.preferences.screens.vod

import com.tv.zizo.R
import preference.ActionType
import preferences.PreferenceItem

/** The VOD pane's rows as they start: trailer previews on. */
object PreferencesDefaults {
    /**
     * Only the trailer row carries a Toggle, starting checked; the others take PreferenceItem's
     * default type, and renaming a key here needs the same change in the listener's when.
     */
    val items: List<PreferenceItem> = listOf(
        PreferenceItem(
            "preview_trailer_action", R.string.preview_trailers, R.drawable.ic_preview_trailers,
            R.string.preview_trailers_description, ActionType.Toggle(true),
        ),
        PreferenceItem("refresh_movies", R.string.refresh_movies, R.drawable.ic_refresh_action, R.string.refresh_movies_description),
        PreferenceItem("refresh_series", R.string.refresh_series, R.drawable.ic_refresh_action, R.string.refresh_series_description),
        PreferenceItem("reset_preferences", R.string.reset_preferences, R.drawable.ic_reset_action, R.string.reset_preferences_description),
    )
}
