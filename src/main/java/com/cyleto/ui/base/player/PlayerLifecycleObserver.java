/*
 * Logs a fixed line when the owning lifecycle reaches start, stop and destroy; it keeps no state
 * and does not register itself, so a caller must add it to a Lifecycle.
 */
package com.cyleto.ui.base.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import logging.Logger2;

public final class PlayerLifecycleObserver implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStartPlayer() {
        Logger2.log("START");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onPausePlayer() {
        Logger2.log("STOP");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroyPlayer() {
        Logger2.log("DESTROY");
    }
}
