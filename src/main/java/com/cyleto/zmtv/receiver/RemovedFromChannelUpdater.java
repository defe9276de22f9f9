package com.cyleto.zmtv.receiver;

import entity.ProgramEntity;

import app.functional.l_2;

import mf.i_2;

/**
 * Sets removedFromChannel on the stored program and returns the same entity for saving.
 */
public final class RemovedFromChannelUpdater extends i_2 implements l_2 {

    /**
     * Holds no state, so one shared instance serves every broadcast.
     */
    public final static RemovedFromChannelUpdater INSTANCE;

    @Override
    public final Object c(Object o) {
        ProgramEntity programEntity = (ProgramEntity) o;
        programEntity.removedFromChannel = true;
        return programEntity;
    }

    public RemovedFromChannelUpdater() { super(1);}

    static {
        INSTANCE = new RemovedFromChannelUpdater();
    }
}
