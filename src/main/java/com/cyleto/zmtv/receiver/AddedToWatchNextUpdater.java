/*
 * Stateless update shared through INSTANCE and passed to LauncherReceiver.updatePreviewProgram for
 * the add-to-watch-next broadcast; it sets watchNext to true on the given ProgramEntity and
 * returns that same object to be saved.
 */
package com.cyleto.zmtv.receiver;

import entity.ProgramEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AddedToWatchNextUpdater extends Lambda implements Function1 {
    public static final AddedToWatchNextUpdater INSTANCE;


    @Override
    public final Object invoke(Object o) {
        ProgramEntity programEntity = (ProgramEntity) o;
        programEntity.watchNext = true;
        return programEntity;
    }

    public AddedToWatchNextUpdater() { super(1);}

    static {
        INSTANCE = new AddedToWatchNextUpdater();
    }
}
