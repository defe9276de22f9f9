package com.cyleto.ui.account

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {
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

    @Test
    fun newDeviceLandsOnTheAccountScreenWhereARefusedCodeKeepsItThere() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking { (app.generatedComponent() as SingletonCImpl).dataStoreProvider.get().setBaseUrl(server.baseUrl()) }
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = PendingScreens()
        val activity = controller.setup().get()
        await("account screen") { activity.findViewById<TextView>(R.id.redeem_button)?.isShown == true }
        assertEquals(R.id.accountFragment, activity.navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.mac_address, HostConfig.sessionId),
            activity.findViewById<TextView>(R.id.macAddress)!!.text.toString())

        activity.findViewById<TextView>(R.id.redeem_button)!!.performClick()
        var code: EditText? = null
        await("code dialog") {
            val fragment = activity.supportFragmentManager.fragments.filterIsInstance<activate.ActivateAccountDialog>().firstOrNull()
            code = (fragment?.dialog as? AlertDialog)?.findViewById(R.id.codeInputEditText)
            code != null
        }
        code!!.setText("1234567890")
        await("refusal") { ShadowToast.getTextOfLatestToast() == "Activation code refused" }
        assertTrue(activity.findViewById<TextView>(R.id.redeem_button)!!.isShown)
        controller.pause().stop().destroy()
    }
}
