/*
 * Holds the saved state of a suspended playChannel call on ChannelUIHelper: the helper, the
 * channel, the resumed result and a state counter. When resumed, invokeSuspend stores the result,
 * flags resultState and calls playChannel again. It passes null for the channel and this object as
 * the continuation holding the saved fields.
 */
package app.ui.channel;

import app.coroutines.context.Continuation;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import model.Channel;

@DebugMetadata(
        c = "com.cyleto.ui.live.channels.ChannelUIHelper",
        f = "ChannelUIHelper.kt",
        l = {247},
        m = "playChannel"
)
public final class PlayChannelContinuation extends ContinuationImpl {
    public Object result;
    public final ChannelUIHelper outerHelper;
    public int resultState;
    public ChannelUIHelper helper;
    public Channel channel;

    public PlayChannelContinuation(ChannelUIHelper uiHelper, Continuation<? super PlayChannelContinuation> completion) {
        super(completion);
        this.outerHelper = uiHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits; for example, a
        // state of 1 becomes -2147483647.
        this.resultState |= Integer.MIN_VALUE;
        return ChannelUIHelper.playChannel(this.outerHelper, (Channel) null, this);
    }
}
