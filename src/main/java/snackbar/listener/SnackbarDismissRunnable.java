/*
 * Runnable that reports the owning bar as hidden through SnackbarBridge with DISMISS_EVENT_MANUAL
 * each time it runs.
 */
package snackbar.listener;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarBridge;

public final class SnackbarDismissRunnable implements Runnable {

    public final BaseTransientBottomBar owner;

    public SnackbarDismissRunnable(BaseTransientBottomBar owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SnackbarBridge.hidden(owner, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL);
    }
}
