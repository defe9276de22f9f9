/*
 * Wraps a call to reset on the helper's player as a no-argument Kotlin function for use as a
 * callback.
 */
package app.ui.channel;

import app.functional.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PlayerResetAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final ChannelUIHelper helper;

    public PlayerResetAction(ChannelUIHelper helper) {
        super(0);
        this.helper = helper;
    }

    @Override
    public final Unit invoke() {
        // The player is fetched when invoked, so the call reaches whatever player the helper
        // returns at that moment.
        this.helper.getPlayer().reset();
        return Unit.INSTANCE;
    }
}
