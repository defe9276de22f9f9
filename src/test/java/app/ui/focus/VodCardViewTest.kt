/*
 * Checks that a VodCardView bound to a continue-watching item shows how much was watched as a
 * percentage and, for a series, a season and episode label. card() builds each view, binds one
 * ContentItem carrying the given HomeItem with a Glide request manager, and the assertions then
 * read the card's binding views directly.
 */
package app.ui.focus

import android.app.Application
import android.view.View
import app.content.ContentItem
import app.content.HomeItem
import app.model.series.Episode
import app.model.series.EpisodeList
import com.bumptech.glide.Glide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VodCardViewTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun card(type: HomeItem) = VodCardView(context).apply {
        bind(ContentItem("", false, "", "7", "Title", "", null, "", "", type), Glide.with(context))
    }

    @Test
    fun continueWatchingCardsShowTheWatchedPartAndTheSeasonCountedFromOne() {
        val movie = card(HomeItem.ContinueWatchingMovie("url", emptyList(), 30, 120))
        // 30 of 120 watched gives 25 percent; a movie shows the progress bar but no season and
        // episode label.
        assertEquals(25, movie.binding.vodProgress.progress)
        assertEquals(View.VISIBLE, movie.binding.vodProgress.visibility)
        assertEquals(View.GONE, movie.binding.seasonAndEpisode.visibility)

        val episodes = listOf(Episode(2, "a", emptyList(), 10, 100), Episode(3, "b", emptyList(), 45, 90))
        val earlier = EpisodeList(listOf(Episode(5, "c", emptyList(), 10, 20)), 0)
        // The expected label and progress come from the second list's episode numbered 3: list
        // index 1 counted from one is S2, and 45 of 90 watched is 50 percent.
        val series = card(HomeItem.ContinueWatchingSeries("1", listOf(earlier, EpisodeList(episodes, 1))))
        assertEquals("S2 E3", series.binding.seasonAndEpisode.text.toString())
        assertEquals(50, series.binding.vodProgress.progress)
    }
}
