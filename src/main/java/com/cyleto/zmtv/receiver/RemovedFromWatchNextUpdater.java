package com.cyleto.zmtv.receiver;

import entity.ProgramEntity;

import app.functional.l_2;

import mf.i_2;

/**
 * Clears watchNext on the stored program and returns the same entity for saving.
 */
public final class RemovedFromWatchNextUpdater extends i_2 implements l_2 {
    /**
     * Holds no state, so one shared instance serves every broadcast.
     */
    public final static RemovedFromWatchNextUpdater INSTANCE;

    @Override
    public final Object c(Object o) {
        ProgramEntity programEntity = (ProgramEntity) o;
        programEntity.watchNext = false;
        return programEntity;
    }

    public RemovedFromWatchNextUpdater() {super(1);}

    static {
        INSTANCE = new RemovedFromWatchNextUpdater();
    }


}
