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
            if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_0:
                    case KeyEvent.KEYCODE_1:
                    case KeyEvent.KEYCODE_2:
                    case KeyEvent.KEYCODE_3:
                    case KeyEvent.KEYCODE_4:
                    case KeyEvent.KEYCODE_5:
                    case KeyEvent.KEYCODE_6:
                    case KeyEvent.KEYCODE_7:
                    case KeyEvent.KEYCODE_8:
                    case KeyEvent.KEYCODE_9:
                        dialog.pendingDigit = String.valueOf(event.getDisplayLabel());
                        dialog.showSkippingDialog();
                        break;
                    default:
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
