package com.cyleto.ui.live

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.HostConfig
import app.di.SingletonCImpl
import com.cyleto.zmtv.App
import com.cyleto.zmtv.MainActivity
import com.cyleto.zmtv.PendingScreens
import com.cyleto.zmtv.releaseWorkManager
import com.tv.zizo.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveFragmentTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        server.stop()
        releaseWorkManager()
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    private fun texts(list: RecyclerView) = (0 until list.childCount).map { position ->
        val row = list.getChildAt(position)
        (row.findViewById<TextView>(R.id.category_title) ?: row.findViewById<TextView>(R.id.channel_title)!!).text.toString()
    }

    @Test
    fun liveListsTheCategoriesAndChannelsAndPlaysTheChosenChannel() {
        server.activate(HostConfig.sessionId)
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking { (app.generatedComponent() as SingletonCImpl).dataStoreProvider.get().setBaseUrl(server.baseUrl()) }
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = PendingScreens()
        val activity = controller.setup().get()
        // the splash screen logs in and opens live TV
        await { activity.navController.currentDestination?.id == R.id.liveFragment }
        val live = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as LiveFragment
        val view = live.requireView()
        val categories = view.findViewById<RecyclerView>(R.id.categoryList)!!
        val channels = view.findViewById<RecyclerView>(R.id.channelList)!!
        await { categories.childCount == 3 && channels.childCount == 3 }
        assertEquals(listOf("News", "Sport", "Kids"), texts(categories))
        // the second category opens first and its first channel plays
        assertEquals(listOf("Sport One", "Sport Deux", "Sport Two"), texts(channels))
        await { server.state().containsKey("stream:201") }
        assertEquals(9, view.findViewById<RecyclerView>(R.id.menuList)!!.adapter!!.itemCount)

        categories.getChildAt(0).performClick()
        await { texts(channels) == listOf("World News", "City News", "Business Now") }
        channels.getChildAt(1).performClick()
        await { server.state().containsKey("stream:102") }
        assertEquals("City News", view.findViewById<TextView>(R.id.channelName)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.channelDetailsBar)!!.visibility)
        controller.pause().stop().destroy()
    }
}
