/*
 * Holds the saved state of a suspended playTimeShiftChannel call on ChannelUIHelper: the helper,
 * the resumed result and a state counter. When resumed, invokeSuspend stores the result, flags
 * resultState and calls playTimeShiftChannel again. It passes null for the channel and this object
 * as the continuation holding the saved fields.
 */
package app.ui.channel;

import app.coroutines.context.Continuation;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import model.Channel;

@DebugMetadata(
        c = "com.cyleto.ui.live.channels.ChannelUIHelper",
        f = "ChannelUIHelper.kt",
        l = {262},
        m = "playTimeShiftChannel"
)
public final class PlayTimeShiftChannelContinuation extends ContinuationImpl {
    public Object result;
    public ChannelUIHelper helper;
    public final ChannelUIHelper outerHelper;
    public int resultState;

    public PlayTimeShiftChannelContinuation(ChannelUIHelper uiHelper, Continuation<? super PlayTimeShiftChannelContinuation> completion) {
        super(completion);
        this.outerHelper = uiHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits; for example, a
        // state of 1 becomes -2147483647.
        this.resultState |= Integer.MIN_VALUE;
        return ChannelUIHelper.playTimeShiftChannel(this.outerHelper, (Channel) null, this);
    }
}
