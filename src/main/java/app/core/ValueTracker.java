package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueTracker {
    /**
     * Starts at -1, so the first update notifies the listener with -1.
     */
    public int value = -1;

    // Notifies the listener with the previous value, then with the new one.
    public final void updateAndNotify(int newValue, Function1<? super Integer, Unit> listener) {
        listener.invoke(this.value);
        this.value = newValue;
        listener.invoke(newValue);
    }
}
