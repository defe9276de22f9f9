/*
 * A deferred action that animates a view to a given scale over a given duration and then calls a
 * completion callback; invoke returns Unit so it fits the no-argument function type.
 */
package ui.focus;

import android.view.View;

import kotlin.Unit;
import app.functional.Function0;
import kotlin.jvm.internal.Lambda;

import device.DeviceUtils;

public final class ScaleAnimationAction extends Lambda implements Function0 {
    public final long durationMs;
    public final Function0<Unit> onEnd;
    public final float scale;
    public final View view;

    public ScaleAnimationAction(View view, float scale, long durationMs, Function0<Unit> onEnd) {
        super(0);
        this.view = view;
        this.scale = scale;
        this.durationMs = durationMs;
        this.onEnd = onEnd;
    }

    @Override
    public final Object invoke() {
        DeviceUtils.scaleView(this.view, this.scale, this.durationMs);
        // onEnd is called once per invoke, after the call to scaleView returns.
        this.onEnd.invoke();
        return Unit.INSTANCE;
    }
}
