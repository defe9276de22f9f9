/*
 * A DefaultLifecycleObserver whose six callbacks are all overridden with empty, final bodies.
 */
package com.cyleto.ui.base.utils.view_binding;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Every callback is empty, so adding this observer leaves the owner's lifecycle handling unchanged
 * at every state.
 */
public final class EmptyLifecycleObserver implements DefaultLifecycleObserver {

    /**
     * Empty, like the interface's own defaults, so each override changes nothing except marking
     * the method final.
     */
    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
