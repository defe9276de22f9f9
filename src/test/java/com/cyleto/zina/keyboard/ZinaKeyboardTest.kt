package com.cyleto.zina.keyboard

import android.view.View
import androidx.activity.ComponentActivity
import com.cyleto.zina.keyboard.ui.ZinaKeyboard
import com.tv.zizo.R
import filters.KeyboardFilter
import filters.KeyboardFilters
import keyboard.KeyboardAdapter
import keyboard2.FiltersState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager

@RunWith(RobolectricTestRunner::class)
class ZinaKeyboardTest {
    private val languages = listOf(KeyboardFilters.DEFAULT, KeyboardFilter("2", "French"))
    private val genres = listOf(KeyboardFilters.DEFAULT, KeyboardFilter("1", "Drama"), KeyboardFilter("2", "Comedy"))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun ZinaKeyboard.press(label: String) {
        val keys = binding.keysRecyclerView
        keys.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        keys.layout(0, 0, 1200, 2000)
        val key = (0 until keys.childCount).map { keys.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.keyboardItem)!!.text == label }
        key.findViewById<View>(R.id.focus_holder)!!.performClick()
        idle()
    }

    @Test
    fun typedTextWithLanguageAndGenreReachesTheWatcherAndClearEmptiesIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.spinnersVisible, "true").build()
        val keyboard = ZinaKeyboard(activity, attrs)
        activity.setContentView(keyboard)
        idle()
        val seen = mutableListOf<FiltersState>()
        keyboard.configureList(KeyboardAdapter { }, LinearLayoutManager(activity), false, languages, genres, { }) { seen += it; Unit }
        idle()

        keyboard.press("t"); keyboard.press("h"); keyboard.press("x")
        keyboard.binding.deleteContainer.performClick(); idle()
        keyboard.press("e")
        keyboard.binding.languageSpinner.setSelection(1); idle()
        keyboard.binding.genreSpinner.setSelection(2); idle()
        val last = seen.last()
        assertEquals("the", last.query)
        assertEquals("2", last.selectedKeyboardFilterLanguage.id)
        assertEquals("Comedy", last.selectedKeyboardFilterGenre.name)
        assertEquals("the", keyboard.binding.searchBox.text.toString())

        keyboard.binding.capsLockContainer.performClick(); idle()
        // the new key list is diffed off the main thread
        val end = System.currentTimeMillis() + 5_000
        while (keyboard.adapter.currentList.first().label != "A" && System.currentTimeMillis() < end) { Thread.sleep(10); idle() }
        keyboard.press("A")
        assertEquals("theA", seen.last().query)
        keyboard.binding.clearContainer.performClick(); idle()
        assertEquals("", seen.last().query)
        assertEquals("Comedy", seen.last().selectedKeyboardFilterGenre.name)
    }
}
