/*
 * Typed navigation arguments for the series details screen, read out of a Bundle by fromBundle.
 */
package com.cyleto.ui.vod.series.detail

import android.os.Bundle
import androidx.navigation.NavArgs

/** The details screen's arguments (nav_graph destination seriesDetailsFragment). */
class SeriesDetailsArgs(
    @JvmField val seriesId: String,
    @JvmField val isSeason: Boolean,
    @JvmField val continueWatching: Boolean,
) : NavArgs {
    /** The series id, as the setup reads it. */
    val id: String get() = seriesId

    /** Opened from a continue-watching card: the selected episode plays at once. */
    val autoSelect: Boolean get() = continueWatching

    companion object {
        /** A bundle without the series id throws. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeriesDetailsArgs {
            // Set before any read, so the bundle can use it if it has to unparcel its contents.
            bundle.classLoader = SeriesDetailsArgs::class.java.classLoader
            val seriesId = requireNotNull(bundle.getString("seriesId")) { "Required argument \"seriesId\" is missing" }
            // Missing booleans read as false, so a bundle holding only seriesId gives isSeason and
            // autoSelect false.
            return SeriesDetailsArgs(seriesId, bundle.getBoolean("isSeason"), bundle.getBoolean("continueWatching"))
        }
    }
}
