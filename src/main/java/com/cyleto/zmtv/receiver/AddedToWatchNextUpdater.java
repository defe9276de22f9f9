package com.cyleto.zmtv.receiver;

import entity.ProgramEntity;

import app.functional.l_2;

import mf.i_2;

/**
 * Sets watchNext on the stored program and returns the same entity for the caller to save.
 */
public final class AddedToWatchNextUpdater extends i_2 implements l_2 {
    /**
     * Holds no state, so one shared instance serves every broadcast.
     */
    public static final AddedToWatchNextUpdater INSTANCE;


    @Override
    public final Object c(Object o) {
        ProgramEntity programEntity = (ProgramEntity) o;
        programEntity.watchNext = true;
        return programEntity;
    }

    public AddedToWatchNextUpdater() { super(1);}

    static {
        INSTANCE = new AddedToWatchNextUpdater();
    }
}
