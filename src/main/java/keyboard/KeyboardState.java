/*
 * Wraps the current KeysState, starting at Idle, and takes equality and hash from that one field.
 * Each KeysState subclass keeps a single INSTANCE and defines no equals, so two states match when
 * they hold the same instance.
 */
package keyboard;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardState {

    public final KeysState keysState;

    public KeyboardState(KeysState keysState) {
        this.keysState = keysState;
    }

    public KeyboardState() {
        this(KeysState.Idle.INSTANCE);
    }

    @Override
    public String toString() {
        return "KeyboardState(keysState=" + keysState + ')';
    }

    @Override
    public int hashCode() {
        return (keysState).hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardState)) {
            return false;
        }
        KeyboardState otherData = (KeyboardState) other;
        if (!Intrinsics.areEqual(keysState, otherData.keysState)) {
            return false;
        }
        return true;
    }

}
