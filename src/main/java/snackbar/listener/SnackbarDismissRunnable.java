package snackbar.listener;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarBridge;

/**
 * Holds the bar and, when run, tells it that it was dismissed by hand, so it can be posted and run later.
 */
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
