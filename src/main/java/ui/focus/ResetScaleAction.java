/*
 * A deferred action that animates a view back to its natural size over the given duration, then
 * runs a completion callback.
 */
package ui.focus;

import android.view.View;

import kotlin.Unit;
import app.functional.Function0;
import kotlin.jvm.internal.Lambda;

import device.DeviceUtils;

public final class ResetScaleAction extends Lambda implements Function0 {
    public final long durationMs;
    public final Function0<Unit> onEnd;
    public final View view;

    public ResetScaleAction(View view, long durationMs, Function0<Unit> onEnd) {
        super(0);
        this.view = view;
        this.durationMs = durationMs;
        this.onEnd = onEnd;
    }

    @Override
    public final Object invoke() {
        // A scale of 1.0 restores the view's unscaled size.
        DeviceUtils.scaleView(this.view, 1.0f, this.durationMs);
        this.onEnd.invoke();
        return Unit.INSTANCE;
    }
}
