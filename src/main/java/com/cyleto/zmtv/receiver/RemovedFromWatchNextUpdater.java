/*
 * Stateless update shared through INSTANCE and used when a watch next program is removed; it sets
 * watchNext to false on the given ProgramEntity and returns that same object to be saved.
 */
package com.cyleto.zmtv.receiver;

import entity.ProgramEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RemovedFromWatchNextUpdater extends Lambda implements Function1 {
    public final static RemovedFromWatchNextUpdater INSTANCE;

    @Override
    public final Object invoke(Object o) {
        ProgramEntity programEntity = (ProgramEntity) o;
        programEntity.watchNext = false;
        return programEntity;
    }

    public RemovedFromWatchNextUpdater() {super(1);}

    static {
        INSTANCE = new RemovedFromWatchNextUpdater();
    }


}
