/*
 * Navigation directions to the series details screen. The Bundle keys, not the constructor's
 * parameter names, are what that screen reads.
 */
package detailsnav

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.tv.zizo.R

/**
 * From the series search to one series' details (nav_graph): [startPlaying] is the details
 * screen's continueWatching (the selected episode plays at once), [showCategory] its isSeason.
 */
class SeriesDetailsDestination(
    private val seriesId: String,
    private val startPlaying: Boolean,
    private val showCategory: Boolean,
) : NavDirections {
    override fun getActionId() = R.id.action_seriesSearchFragment_to_seriesDetailsFragment
    /**
     * Swapping the two flags between keys would make the screen start playing when it should show
     * the category, or the reverse.
     */
    override fun getArguments(): Bundle =
        bundleOf("seriesId" to seriesId, "isSeason" to showCategory, "continueWatching" to startPlaying)
}
