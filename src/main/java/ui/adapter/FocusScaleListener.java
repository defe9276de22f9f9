package ui.adapter;

import android.view.View;

import device.DeviceUtils;

/**
 * Stateless, so one shared instance serves every view. Gaining focus scales the view to 1.15, and
 * losing focus returns it to 1.0.
 */
public final class FocusScaleListener implements View.OnFocusChangeListener {
    public static final FocusScaleListener INSTANCE = new FocusScaleListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? 1.15f : 1.0f;
        DeviceUtils.scaleView(view, scale, 100L);
    }
}
