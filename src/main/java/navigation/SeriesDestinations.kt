/*
 * Three navigation actions leaving the series home. Each maps its constructor values to the Bundle
 * keys its target screen reads.
 */
package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.tv.zizo.R

/** The series home's navigation actions (nav_graph), with their arguments. */
class CategoryDestination(private val categoryLink: String) : NavDirections {
    override fun getActionId() = R.id.action_mainSeriesFragment_to_seriesCategoryFragment
    /**
     * The category grid reads its link under the key categoryLink.
     */
    override fun getArguments(): Bundle = bundleOf("categoryLink" to categoryLink)
}

/** One series' details; [isSeason] and [continueWatching] go on to the details screen. */
class SeriesDetailsDestination(
    private val seriesId: String,
    private val isSeason: Boolean,
    private val continueWatching: Boolean,
) : NavDirections {
    override fun getActionId() = R.id.action_mainSeriesFragment_to_seriesDetailsFragment
    /**
     * The key names must match the details screen's arguments, which SeriesDetailAction fills with
     * the same three keys.
     */
    override fun getArguments(): Bundle =
        bundleOf("seriesId" to seriesId, "isSeason" to isSeason, "continueWatching" to continueWatching)
}

/** The series search (the home's search button), over the login reply's series list link. */
class SeriesSearchDestination(private val seriesList: String) : NavDirections {
    override fun getActionId() = R.id.action_mainSeriesFragment_to_seriesListFragment
    /**
     * The list link travels under the key seriesId, so the destination must read it by that name
     * even though it holds a link.
     */
    override fun getArguments(): Bundle = bundleOf("seriesId" to seriesList)
}
