/*
 * Reads the search screen's required link from the navigation Bundle under the key query.
 */
package search

import android.os.Bundle
import androidx.navigation.NavArgs

/** The movie search screen's argument (nav_graph destination searchFragment): the movie list link it searches. */
class SearchArgs(@JvmField val query: String) : NavArgs {
    companion object {
        /** A bundle without the link throws. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchArgs {
            bundle.classLoader = SearchArgs::class.java.classLoader
            // The value is stored under the key query although it is a list link, so the sending
            // side must use that key.
            return SearchArgs(requireNotNull(bundle.getString("query")) { "Required argument \"query\" is missing" })
        }
    }
}
