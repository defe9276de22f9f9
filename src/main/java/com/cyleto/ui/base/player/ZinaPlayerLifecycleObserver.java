/*
 * Bridges lifecycle events to plain callbacks: the constructor chooses one no-argument function
 * per event, falling back to default singleton functions, stores them in final fields and
 * registers the observer on the given Lifecycle. Each event override then just invokes its stored
 * function, so behaviour is fixed once construction finishes.
 */
package com.cyleto.ui.base.player;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

import app.functional.Function0;

import app.player.UnitLambdaB;
import app.player.UnitLambdaC;
import app.player.UnitLambdaD;
import app.player.UnitLambdaE;
import app.player.UnitLambdaF;
import app.player.UnitLambdaG;

public final class ZinaPlayerLifecycleObserver implements DefaultLifecycleObserver {

    public final Function0<Unit> onCreate;

    public final Function0<Unit> onResume;

    public final Function0<Unit> onStart;

    public final Function0<Unit> onPause;

    public final Function0<Unit> onStop;

    public final Function0<Unit> onDestroy;

    /**
     * An argument whose bit is set is overwritten, so its value does not matter; for example
     * defaults = 0x22 keeps onResume and onDestroy from the arguments but uses the defaults for
     * onCreate and onStop. Bits 1, 8 and 0x10 are never tested.
     */
    public ZinaPlayerLifecycleObserver(Lifecycle lifecycle, Function0 onCreate, Function0 onResume, Function0 onStop, Function0 onDestroy, int defaults) {
        // each set bit in defaults replaces the matching callback with its no-op default
        if ((defaults & 2) != 0) {
            onCreate = UnitLambdaB.INSTANCE;
        }
        if ((defaults & 4) != 0) {
            onResume = UnitLambdaC.INSTANCE;
        }
        // onStart and onPause are not passed in: they are always the no-op defaults
        Function0 onStart = UnitLambdaD.INSTANCE;
        Function0 onPause = UnitLambdaE.INSTANCE;
        if ((defaults & 0x20) != 0) {
            onStop = UnitLambdaF.INSTANCE;
        }
        if ((defaults & 0x40) != 0) {
            onDestroy = UnitLambdaG.INSTANCE;
        }
        this.onCreate = onCreate;
        this.onResume = onResume;
        this.onStart = onStart;
        this.onPause = onPause;
        this.onStop = onStop;
        this.onDestroy = onDestroy;
        // Registration comes last because Lifecycle.addObserver may deliver catch-up events such
        // as onCreate during the call, and those invoke the fields assigned above.
        lifecycle.addObserver(this);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        this.onResume.invoke();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.onDestroy.invoke();
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        this.onCreate.invoke();
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        this.onPause.invoke();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        this.onStart.invoke();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.onStop.invoke();
    }
}
