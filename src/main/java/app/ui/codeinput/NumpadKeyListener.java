/*
 * Handles hardware keys for ChannelSkipperDialog. Digit keys record the pressed digit and call
 * showSkippingDialog, while ENTER or DPAD_CENTER call dispatchSelectedChannel and then dismiss.
 */
package app.ui.codeinput;

import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class NumpadKeyListener implements android.view.View.OnKeyListener {
    public final /* synthetic */ ChannelSkipperDialog dialog;

    @Override
    public boolean onKey(android.view.View view, int keyCode, KeyEvent event) {
        ChannelSkipperDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Confirm keys dispatch before dismissing, so dispatchSelectedChannel runs while the
            // dialog is still showing.
            if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                switch (keyCode) {
                    // KEYCODE_0 .. KEYCODE_9
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                        // getDisplayLabel gives the key's printed character, e.g. KEYCODE_5 (12)
                        // yields "5"; it is stored before showSkippingDialog runs.
                        dialog.pendingDigit = String.valueOf(event.getDisplayLabel());
                        dialog.showSkippingDialog();
                        break;
                    default:
                        // Other keys, and every ACTION_UP, return false and stay unconsumed.
                        return false;
                }
            } else {
                dialog.dispatchSelectedChannel();
                dialog.dismiss();
            }
            return true;
        }
        return false;
    }

    public NumpadKeyListener(ChannelSkipperDialog dialog) {
        this.dialog = dialog;
    }
}
