package network

import app.config.HostConfig
import com.cyleto.common.security.decryption.AESDecryption
import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import com.cyleto.data.remote.network.event.header.HeaderEventService
import com.cyleto.data.remote.network.retrofit.ResponseServiceProvider
import androidx.fragment.app.u0_2
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ChannelResult
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryTest {
    private val server = StubServer.start()
    private val api = NetworkRepository(ResponseServiceProvider.responseService)

    @After
    fun stop() = server.stop()

    @Test
    fun loginOfANewDeviceWaitsForActivation() = runBlocking {
        HostConfig.sessionId = "00:11:22:33:44:55"
        val reply = api.getResponse(server.baseUrl() + "?target=login&version=1.0")
        val login = (reply as ChannelResult.Success).data
        assertEquals(emptyList<Any>(), login.category)
        assertTrue(login.userCode!!.isNotEmpty())
        val host = (api.getHostUpdate(server.root() + "Nuc7RtVp/?target=demoapp") as ChannelResult.Success).data
        assertEquals(server.baseUrl(), JSONObject(AESDecryption(u0_2.i, u0_2.j).decrypt(host)).getString("host"))
    }

    @Test
    fun actionHeaderBecomesAnEvent() = runBlocking {
        val event = async { HeaderEventService.INSTANCE.actionEvent.first() }
        yield()
        server.sendAction("time/30")
        api.getResponse(server.baseUrl() + "?target=login")
        assertEquals(ActionHeaderEvent.ChangeTime(30), event.await())
    }
}
