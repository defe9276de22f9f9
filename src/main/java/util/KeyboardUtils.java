/*
 * Gives a view the focus, then asks the InputMethodManager to show the soft keyboard for it.
 */
package util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * View helpers of the code dialogs: showKeyboard gives the view the focus and opens the soft
 * keyboard for it.
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void showKeyboard(View view) {
        // showSoftInput acts only for the view that has input focus, so focus is requested first.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
