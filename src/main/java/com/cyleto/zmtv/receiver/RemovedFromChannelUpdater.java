/*
 * Stateless update shared through INSTANCE and used for the preview-program-removed broadcast; it
 * sets removedFromChannel to true on the given ProgramEntity and returns that same object to be
 * saved.
 */
package com.cyleto.zmtv.receiver;

import entity.ProgramEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RemovedFromChannelUpdater extends Lambda implements Function1 {

    public final static RemovedFromChannelUpdater INSTANCE;

    @Override
    public final Object invoke(Object o) {
        ProgramEntity programEntity = (ProgramEntity) o;
        programEntity.removedFromChannel = true;
        return programEntity;
    }

    public RemovedFromChannelUpdater() { super(1);}

    static {
        INSTANCE = new RemovedFromChannelUpdater();
    }
}
