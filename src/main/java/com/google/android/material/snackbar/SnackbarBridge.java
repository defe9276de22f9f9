/*
 * Being declared inside the snackbar package is what grants access to those package-private
 * callbacks. Each method only forwards its arguments, so moving the class to another package would
 * stop it compiling.
 */
package com.google.android.material.snackbar;

/**
 * Opens to the listeners in snackbar.listener the two calls that BaseTransientBottomBar keeps
 * package-private: the bar has been shown, and the bar has been hidden for an event.
 */
public final class SnackbarBridge {
    public static void shown(BaseTransientBottomBar<?> bar) {
        bar.onViewShown();
    }

    public static void hidden(BaseTransientBottomBar<?> bar, int event) {
        bar.onViewHidden(event);
    }
}
