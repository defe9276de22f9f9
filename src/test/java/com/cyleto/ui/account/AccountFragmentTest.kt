/*
 * Drives MainActivity through the account screen against StubServer. A device that is not
 * activated starts on that screen. openCodeDialog clicks the redeem button and waits until the
 * ActivateAccountDialog's AlertDialog shows its code field. The test then checks that only a
 * ten-character code is sent, and that a refusal closes the dialog with a toast while the account
 * screen stays. An activated device reaches the screen by global navigation and shows start and
 * expiry dates one year apart plus a QR code bitmap. tearDown stops the server and releases
 * WorkManager after each test.
 */
package com.cyleto.ui.account

import android.widget.EditText
import android.widget.TextView
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.ActionOnlyNavDirections
import app.config.HostConfig
import com.cyleto.zmtv.MainActivity
import com.cyleto.zmtv.await
import com.cyleto.zmtv.startMainActivity
import com.cyleto.zmtv.releaseWorkManager
import com.tv.zizo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.time.LocalDate
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        server.stop()
        releaseWorkManager()
    }

    private fun openCodeDialog(activity: MainActivity): Pair<activate.ActivateAccountDialog, EditText> {
        activity.findViewById<TextView>(R.id.redeem_button)!!.performClick()
        var code: EditText? = null
        // The dialog and its views appear on later looper passes, so await polls until the field
        // exists. The lambda stores the field in code for the return below.
        await("code dialog") {
            val fragment = activity.supportFragmentManager.fragments.filterIsInstance<activate.ActivateAccountDialog>().firstOrNull()
            code = (fragment?.dialog as? AlertDialog)?.findViewById(R.id.codeInputEditText)
            code != null
        }
        // The fragment is looked up again because the await lambda keeps only the field, not the
        // dialog.
        return activity.supportFragmentManager.fragments.filterIsInstance<activate.ActivateAccountDialog>().first() to code!!
    }

    @Test
    fun newDeviceLandsOnTheAccountScreenWhereARefusedCodeKeepsItThere() {
        val activity = startMainActivity(server, activated = false)
        await("account screen") { activity.findViewById<TextView>(R.id.redeem_button)?.isShown == true }
        assertEquals(R.id.accountFragment, activity.navController.currentDestination?.id)
        // The MAC line is the mac_address string formatted with HostConfig.sessionId.
        assertEquals(activity.getString(R.string.mac_address, HostConfig.sessionId),
            activity.findViewById<TextView>(R.id.macAddress)!!.text.toString())

        val (dialog, code) = openCodeDialog(activity)
        // The dialog sends a code only when it holds exactly ten characters.
        code.setText("123456789")
        // Half a second of looper time lets any send triggered by nine characters run. The dialog
        // still being added shows that none happened.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue(dialog.isAdded)
        code.setText("1234567890")
        // The dialog closes as it hands the code on; the refusal comes back as a toast.
        await("refusal") { ShadowToast.getTextOfLatestToast() == "Activation code refused" && !dialog.isAdded }
        assertTrue(activity.findViewById<TextView>(R.id.redeem_button)!!.isShown)
    }

    @Test
    fun activatedDeviceReachesTheAccountScreenFromTheTopBarWithItsDates() {
        val activity = startMainActivity(server)
        MainActivity.navigateGlobal(activity, ActionOnlyNavDirections(R.id.action_global_accountFragment))
        await("account screen") { activity.findViewById<TextView>(R.id.redeem_button)?.isShown == true }
        val today = LocalDate.now()
        // The expected dates are today and today plus one year, in the yyyy-mm-dd form that
        // LocalDate.toString gives.
        assertEquals(activity.getString(R.string.start_date, today.toString()), activity.findViewById<TextView>(R.id.startDate)!!.text.toString())
        assertEquals(activity.getString(R.string.expire_date, today.plusYears(1).toString()), activity.findViewById<TextView>(R.id.expireDate)!!.text.toString())
        // The cast fails unless the QR box holds a BitmapDrawable, and the bitmap must not be
        // null.
        assertNotNull((activity.findViewById<ImageView>(R.id.qrCodeBox)!!.drawable as BitmapDrawable).bitmap)
    }
}
