/*
 * Runs one of two callbacks whenever the attached view gains or loses focus, so callers supply
 * focus behaviour as a pair of no-argument functions.
 */
package ui.focus;

import android.view.View;

import app.functional.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class FocusCallbackListener implements View.OnFocusChangeListener {
    public final Function0 onFocus;
    public final Function0 onFocusLost;

    public FocusCallbackListener(Function0 onFocus, Function0 onFocusLost) {
        this.onFocus = onFocus;
        this.onFocusLost = onFocusLost;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        Function0 onFocus = this.onFocus;
        Function0 onFocusLost = this.onFocusLost;
        // Both callbacks are required: a null one makes every focus change throw here, even when
        // the other callback is the one that would run.
        Intrinsics.checkNotNullParameter(onFocus, "$onFocus");
        Intrinsics.checkNotNullParameter(onFocusLost, "$onFocusLose");
        if (hasFocus) {
            onFocus.invoke();
        } else {
            onFocusLost.invoke();
        }
    }
}
