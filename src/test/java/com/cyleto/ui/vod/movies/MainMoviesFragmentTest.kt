package com.cyleto.ui.vod.movies

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import androidx.navigation.ActionOnlyNavDirections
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainMoviesFragmentTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        server.stop()
        releaseWorkManager()
    }

    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun moviesShowTheLoginRowsFromTheServerAndACardOpensItsMovie() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking { (app.generatedComponent() as SingletonCImpl).dataStoreProvider.get().setBaseUrl(server.baseUrl()) }
        server.activate(HostConfig.sessionId)
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = PendingScreens()
        val activity = controller.setup().get()
        await("live") { activity.navController.currentDestination?.id == R.id.liveFragment }

        MainActivity.navigateGlobal(activity, ActionOnlyNavDirections(R.id.action_global_movieFragment))
        await("movies") { activity.findViewById<VerticalGridView>(R.id.outerRecyclerView) != null }
        val rows = activity.findViewById<VerticalGridView>(R.id.outerRecyclerView)!!
        await("rows") { (rows.adapter?.itemCount ?: 0) == 2 && rows.childCount == 2 }
        val shown = texts(rows)
        assertTrue(shown.toString(), shown.containsAll(listOf("Drama", "Comedy")))

        // A focused card's movie comes up in the panel above the rows; a click opens its details.
        val cards = rows.getChildAt(0).findViewById<RecyclerView>(R.id.rowItems)!!
        val card = (cards.getChildAt(0) as ViewGroup).getChildAt(0)
        card.requestFocus()
        await("panel") { activity.findViewById<TextView>(R.id.vodName)!!.text.toString() == "The Long Road" }
        card.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(R.id.movieDetailsFragment, activity.navController.currentDestination?.id)
        assertEquals("1", activity.navController.currentBackStackEntry?.arguments?.getString("movieId"))
        controller.pause().stop().destroy()
    }
}
