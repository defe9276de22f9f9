/*
 * On focus gain, sets the view fully opaque and calls DeviceUtils.animateScale with 1.15F. On
 * focus loss, calls it with 1.0F and then sets alpha to 0.5F. In both cases the callback receives
 * hasFocus after the visual change.
 */
package app.ui.focus;

import android.view.View;

import kotlin.jvm.functions.Function1;

import device.DeviceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Function1 onFocusChanged;

    public FocusChangeListener(Function1 onFocusChanged) {
        this.onFocusChanged = onFocusChanged;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Function1 onFocusChanged = this.onFocusChanged;
        Intrinsics.checkNotNullParameter(onFocusChanged, "$onFocusChanged");
        if (hasFocus) {
            view.setAlpha(1.0F);
            DeviceUtils.animateScale(view, 1.15F, 100L);
        } else {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            DeviceUtils.animateScale(view, 1.0F, 100L);
            view.setAlpha(0.5F);
        }

        onFocusChanged.invoke(hasFocus);
    }
}
