/*
 * Checks that action headers in server responses turn into ActionHeaderEvent values on the
 * HeaderEventService flow. Each loop pass tells StubServer which action to send and then makes a
 * request through NetworkRepository. Only well-formed actions become events: the first three
 * collected are ChangeTime(-30), ExitApp and RefreshLogin, while "time/x" and "nothing" yield
 * nothing. The server is stopped after each test.
 */
package com.cyleto.data.remote.network

import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import com.cyleto.data.remote.network.event.header.HeaderEventService
import com.cyleto.data.remote.network.retrofit.ResponseServiceProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import network.NetworkRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeaderEventsTest {
    private val server = StubServer.start()
    private val api = NetworkRepository(ResponseServiceProvider.responseService)

    @After
    fun stop() = server.stop()

    @Test
    fun actionHeadersBecomeEventsAndBadOnesAreDropped() = runBlocking {
        // Collection stops after three events, so an event from a malformed header would shift the
        // list and fail the comparison.
        val events = async { HeaderEventService.INSTANCE.actionEvent.take(3).toList() }
        // yield gives the async collector a chance to start collecting before the first request is
        // made.
        yield()
        for (action in listOf("time/-30", "time/x", "nothing", "exit", "refresh")) {
            server.sendAction(action)
            api.getResponse(server.baseUrl() + "?target=login")
        }
        assertEquals(listOf(ActionHeaderEvent.ChangeTime(-30), ActionHeaderEvent.ExitApp, ActionHeaderEvent.RefreshLogin), events.await())
    }
}
