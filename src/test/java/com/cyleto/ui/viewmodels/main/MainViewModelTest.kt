/*
 * Drives MainViewModel's login against a StubServer: the wait for activation, success with
 * categories and server time, the update prompt, a deleted key login, fallback through
 * HostConfig.hostUrls, and a refused activation code. Before each test the data store is cleared
 * and pointed at the stub, the key login is emptied and HostConfig gets a fixed session, device
 * and channel value. login calls getResponse and pumps the main looper until uiState leaves
 * Loading, failing after 20 s. Two tests replace the global host list, so tearDown restores the
 * copy taken when the test instance was created.
 */
package com.cyleto.ui.viewmodels.main

import app.config.HostConfig
import app.data.repository.LiveRepository
import app.datastore.AppDataStoreImpl
import app.decryption.DecryptorConstantsKt.getDecryptor
import app.dispatch.DispatcherProvider
import app.text.PreferenceTextValue
import app.ui.state.UiState
import app.viewmodel.SendActivateCodeCoroutine
import kotlinx.coroutines.flow.FlowCollector
import com.cyleto.data.remote.network.retrofit.ResponseServiceProvider
import device.DeviceUtils
import kotlinx.coroutines.runBlocking
import network.NetworkRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import state.ResponseState
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for every test, so each test gets its own server and data
     * store.
     */
    private val server = StubServer.start()
    private val dataStore = AppDataStoreImpl(context)
    private val keyLogin = PreferenceTextValue(context, "key_login")
    /**
     * A copy of the global host list, restored in tearDown after tests that replace it.
     */
    private val hosts = ArrayList(HostConfig.hostUrls)

    @Before
    fun setUp() = runBlocking {
        HostConfig.sessionId = "00:1a:2b:3c:4d:5e"
        HostConfig.deviceId = context.packageName
        HostConfig.channelId = "1.0"
        dataStore.clearDataStoreValues()
        dataStore.setBaseUrl(server.baseUrl())
        // An empty key login is the starting point for a device that has never been activated.
        keyLogin.setText("")
    }

    @After
    fun tearDown() {
        server.stop()
        HostConfig.hostUrls.clear()
        HostConfig.hostUrls.addAll(hosts)
    }

    private fun viewModel() = MainViewModel(
        NetworkRepository(ResponseServiceProvider.responseService),
        LiveRepository(ResponseServiceProvider.responseService, context),
        DispatcherProvider(), dataStore, keyLogin
    )

    /** Sends the login request and waits until the flow leaves Loading. */
    private fun login(vm: MainViewModel = viewModel()): ResponseState {
        vm.getResponse()
        val end = System.currentTimeMillis() + 20_000
        // Loops only while the state is Loading, so any other state ends the wait and is returned.
        while (vm.uiState.value.responseState == ResponseState.Loading) {
            check(System.currentTimeMillis() < end) { "no reply" }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return vm.uiState.value.responseState
    }

    @Test
    fun newDeviceWaitsForActivationAndKeepsItsCode() = runBlocking {
        assertEquals(ResponseState.Waiting, login())
        // The activation code saved locally must match the one the stub issued for this session
        // id.
        val code = dataStore.getActiveCode()!!
        assertEquals(server.state()["code:" + HostConfig.sessionId], code)
        // keyLogin holds the key encrypted; decrypting it must give the key the stub stored for
        // this session.
        assertEquals(server.state()["key:" + HostConfig.sessionId], getDecryptor().decrypt(keyLogin.getText()))
    }

    @Test
    fun activatedDeviceSucceedsWithItsCategoriesAndServerClock() {
        login()
        // The first login registers the session; once the stub activates it, the second login
        // succeeds.
        server.activate(HostConfig.sessionId)
        // The 5000 offset set beforehand must be replaced by one close to zero, taken from the
        // local server's clock.
        DeviceUtils.timeOffset = 5000
        val state = login() as ResponseState.Success
        assertEquals(listOf("News", "Sport", "Kids"), state.data.category!!.map { it.name })
        assertTrue(Math.abs(DeviceUtils.timeOffset) < 5)
    }

    @Test
    fun olderVersionIsAskedToUpdate() {
        // With the server's version set to 2.1, login stops at UpdateRequired, carrying that
        // version and an APK URL under the server root.
        server.state()["version"] = "2.1"
        val state = login() as ResponseState.UpdateRequired
        assertEquals("2.1", state.lastVersion)
        assertEquals(server.root() + "apk/update-2.1.apk", state.appUrl)
    }

    @Test
    fun keyLoginTheServerNoLongerHoldsIsDeleted() {
        server.activate(HostConfig.sessionId)
        // A key login the stub holds no record of ends the login in KeyDeleted.
        keyLogin.setText(StubServer.encrypt("0123456789abcdef", androidx.fragment.app.u0_2.g, androidx.fragment.app.u0_2.h))
        assertEquals(ResponseState.KeyDeleted, login())
    }

    @Test
    fun failedHostIsReplacedThroughTheHostList() = runBlocking {
        // a loopback port where nothing listens: every request is refused at once
        val dead = "http://" + java.net.InetAddress.getLoopbackAddress().hostAddress + ":1/"
        dataStore.setBaseUrl(dead + "api/v4/")
        HostConfig.hostUrls.clear()
        // a dead host, a host answering something that does not decrypt, then a working one
        HostConfig.hostUrls.addAll(listOf(dead + "Nuc7RtVp/", server.root() + "apk/", server.root() + "Nuc7RtVp/"))
        // Login walks the host list until the third host answers, and saves the stub's base URL in
        // place of the dead one.
        assertEquals(ResponseState.Waiting, login())
        assertEquals(server.baseUrl(), dataStore.getBaseUrl())
    }

    @Test
    fun everyHostFailingEndsInError() = runBlocking {
        // a loopback port where nothing listens: every request is refused at once
        val dead = "http://" + java.net.InetAddress.getLoopbackAddress().hostAddress + ":1/"
        dataStore.setBaseUrl(dead + "api/v4/")
        HostConfig.hostUrls.clear()
        HostConfig.hostUrls.addAll(listOf(dead + "Nuc7RtVp/", server.root() + "apk/"))
        // With no working host login ends in Error, and the stored base URL is left unchanged.
        val s = login(); assertTrue(s.toString(), s is ResponseState.Error)
        assertEquals(dead + "api/v4/", dataStore.getBaseUrl())
    }

    @Test
    fun everyRedeemCodeIsRefused() = runBlocking {
        val states = mutableListOf<UiState>()
        // Runs the activation coroutine directly with code 123456 and collects every UiState it
        // emits; the last must be the refusal.
        SendActivateCodeCoroutine(keyLogin.getText(), "123456", viewModel()).run(FlowCollector { states.add(it) })
        assertEquals("Activation code refused", (states.last() as UiState.Error).errorText)
    }
}
