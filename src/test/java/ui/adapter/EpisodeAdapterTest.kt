/*
 * Binds one Episode through EpisodeAdapter without a RecyclerView and checks the row's label and
 * its watched-progress indicator. The helper submits a one-item list, creates a holder on a themed
 * parent and binds position 0.
 */
package ui.adapter

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import app.model.series.Episode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EpisodeAdapterTest {
    /**
     * The Material theme lets the row's Material progress indicator inflate.
     */
    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents))

    /** Binds [episode] as the only row and returns the row's binding. */
    private fun bind(episode: Episode): EpisodeAdapter.EpisodeViewHolder {
        val adapter = EpisodeAdapter { }
        // With no earlier list, submitList applies the new list at once, so position 0 can be
        // bound without waiting for a diff.
        adapter.submitList(listOf(episode))
        val holder = adapter.onCreateViewHolder(parent, 0) as EpisodeAdapter.EpisodeViewHolder
        adapter.onBindViewHolder(holder, 0)
        return holder
    }

    @Test
    fun theRowShowsTheEpisodeAndTheWatchedShareOfIt() {
        val holder = bind(Episode(4, "link", emptyList(), 300, 1200))
        assertEquals("Episode 4", holder.binding.label.text.toString())
        assertEquals(View.VISIBLE, holder.binding.progressIndicator.visibility)
        // 300 of 1200 watched gives 300 * 100 / 1200 = 25 percent.
        assertEquals(25, holder.binding.progressIndicator.progress)
    }

    @Test
    fun anEpisodeWithoutADurationShowsNoProgress() {
        val holder = bind(Episode(1, "link", emptyList(), 0, 0))
        // With duration 0 the indicator is gone rather than shown at zero.
        assertEquals(View.GONE, holder.binding.progressIndicator.visibility)
    }
}
