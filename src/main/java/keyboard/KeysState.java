/*
 * Keyboard states, one subclass each, and each subclass exposes one shared INSTANCE. No subclass
 * overrides equals or hashCode, so comparisons fall back to identity. That works only while
 * callers use the INSTANCE fields rather than new objects.
 */
package keyboard;

public abstract class KeysState {

    /**
     * Default state used by KeyboardState's no-argument constructor.
     */
    public static final class Idle extends KeysState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends KeysState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Failed extends KeysState {
        public static final Failed INSTANCE = new Failed();
    }

    public static final class Ready extends KeysState {
        public static final Ready INSTANCE = new Ready();
    }

    /** The numbers-and-symbols key layout shows. */
    public static final class Numerics extends KeysState {
        public static final Numerics INSTANCE = new Numerics();
    }

    /** The capital letters show. */
    public static final class CapsLock extends KeysState {
        public static final CapsLock INSTANCE = new CapsLock();
    }

    /** The Arabic letters show. */
    public static final class Arabic extends KeysState {
        public static final Arabic INSTANCE = new Arabic();
    }

}
