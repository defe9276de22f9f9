/*
 * Closed set of VOD pane requests: Movies and Series are singletons, Reset is a new instance each
 * time, and PreviewTrailers carries the wanted switch state.
 */
package com.cyleto.zina.tv.preferences.screens.vod

/** What the VOD pane asks of its view model. */
sealed class PreferencesIntent {
    object Movies : PreferencesIntent()
    object Series : PreferencesIntent()
    class Reset : PreferencesIntent()
    data class PreviewTrailers(val enabled: Boolean) : PreferencesIntent()
}
