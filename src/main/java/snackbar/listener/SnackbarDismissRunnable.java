package snackbar.listener;

import com.google.android.material.snackbar.f_2;

/**
 * Holds the owner and reaches it through its field when run, so it can be posted and run later.
 */
public final class SnackbarDismissRunnable implements Runnable {

    public final f_2 owner;

    public SnackbarDismissRunnable(f_2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.a.d();
    }
}
