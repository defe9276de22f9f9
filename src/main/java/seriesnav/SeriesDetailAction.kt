/*
 * Navigation action to the series details destination, carrying the series id and the season and
 * continue-watching flags.
 */
package seriesnav

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.tv.zizo.R

/** One series' details, from a category grid. */
class SeriesDetailAction(
    private val seriesId: String,
    private val isSeason: Boolean,
    private val continueWatching: Boolean,
) : NavDirections {
    override fun getActionId() = R.id.seriesDetailsFragment
    /**
     * The keys match the ones SeriesDetailsDestination sends, so both routes fill the same
     * arguments.
     */
    override fun getArguments() =
        bundleOf("seriesId" to seriesId, "isSeason" to isSeason, "continueWatching" to continueWatching)
}
