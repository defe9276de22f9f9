/*
 * Reads the series search screen's required link from the navigation Bundle.
 */
package seriessearch

import android.os.Bundle
import androidx.navigation.NavArgs

/** The series search screen's argument (nav_graph destination seriesSearchFragment): the series list link it searches. */
class SeriesSearchArgs(@JvmField val seriesId: String) : NavArgs {
    companion object {
        /** A bundle without the link throws. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeriesSearchArgs {
            bundle.classLoader = SeriesSearchArgs::class.java.classLoader
            // The link is read under the key seriesId, the same key SeriesSearchDestination
            // writes. A missing key throws IllegalArgumentException from requireNotNull.
            return SeriesSearchArgs(requireNotNull(bundle.getString("seriesId")) { "Required argument \"seriesId\" is missing" })
        }
    }
}
