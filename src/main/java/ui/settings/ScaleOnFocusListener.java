/*
 * A stateless focus listener, shared through one static instance, that scales a view to 1.03 on
 * focus gain and back to 1.0 on focus loss, over 250 ms.
 */
package ui.settings;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import device.DeviceUtils;

public final class ScaleOnFocusListener implements View.OnFocusChangeListener {
    public static final ScaleOnFocusListener instance = new ScaleOnFocusListener();

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        Intrinsics.checkNotNullExpressionValue(view, "v");
        DeviceUtils.scaleView(view, hasFocus ? 1.03f : 1.0f, 250L);
    }
}
