/*
 * Owns a TrailerPlayer for one lifecycle and drives its underlying player from lifecycle events:
 * start and resume set it to play when ready, pause clears that, stop stops it and destroy
 * releases it. The constructor hands the start and end callbacks to the player once and then
 * registers the observer.
 */
package com.cyleto.ui.base.trailer_player;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import logging.Logger2;

import trailer.TrailerPlayer;

public final class TrailerPlayerLifecycleObserver implements DefaultLifecycleObserver {

    public final TrailerPlayer player;

    public TrailerPlayerLifecycleObserver(Lifecycle lifecycle, Context context, Function0<Unit> onStart, Function0<Unit> onEnd) {
        this.player = new TrailerPlayer(context, onStart, onEnd);
        // Added only after the player field is set, because addObserver may dispatch catch-up
        // events during the call and every handler here dereferences player.
        lifecycle.addObserver(this);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        Logger2.log("Trailer Player onResume: ");
        this.player.getPlayer().setPlayWhenReady(true);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        Logger2.log("Trailer Player onDestroy: ");
        this.player.getPlayer().release();
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        Logger2.log("Trailer Player onPause: ");
        this.player.getPlayer().setPlayWhenReady(false);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Logger2.log("Trailer Player onStart: ");
        this.player.getPlayer().setPlayWhenReady(true);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        Logger2.log("Trailer Player onStop: ");
        this.player.getPlayer().stop();
    }
}
