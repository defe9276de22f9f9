/*
 * Sends a view click to one of two actions chosen by an integer tag. One reports a channel to its
 * adapter's callback. The other turns the text typed in a manual-URL dialog into a host entry and
 * then notifies the dialog.
 */
package app.channels;

import android.view.View;

import app.config.HostConfig;
import app.manualurl.ManualUrlProviderDialog;

import bindings.DialogManualUrlBinding;

import model.Channel;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose owner and payload types depend on type. For 0 they are ChannelAdapter and
 * Channel; for any other value they are ManualUrlProviderDialog and DialogManualUrlBinding.
 * Mismatched pairs fail at the cast.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int type;
    public final Object owner;
    public final Object payload;

    public ClickHandler(Object owner, Object payload, int type) {
        this.type=type;
        this.owner = owner;
        this.payload = payload;

    }

    @Override
    public final void onClick(View view) {
        switch (type){
            case 0: {
                ChannelAdapter channelAdapter = (ChannelAdapter) owner;
                Channel channel = (Channel)payload;
                Intrinsics.checkNotNullParameter(channelAdapter, "this$0");
                Intrinsics.checkNotNullParameter(channel, "$channel");
                // Passes the channel captured when the row was bound, not a fresh lookup by
                // position.
                channelAdapter.onChannelClick.invoke(channel);
                break;
            }
            default: {
                ManualUrlProviderDialog manualUrlProviderDialog = (ManualUrlProviderDialog) owner;
                DialogManualUrlBinding binding = (DialogManualUrlBinding)payload;
                Intrinsics.checkNotNullParameter(manualUrlProviderDialog, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // Whitespace around the typed host is trimmed, and the result is placed between a
                // fixed scheme prefix and a fixed path suffix; empty input still produces an entry
                // with nothing between them.
                String url = "http://" + StringsKt.trim(String.valueOf(binding.urlEditText.getText())).toString() + "/Nuc7RtVp/";
                // Inserting at index 0 puts the new URL ahead of every entry already in the list.
                HostConfig.hostUrls.add(0, url);
                // Runs only after the list is updated, so the dialog's callback already sees the
                // new entry.
                manualUrlProviderDialog.onUrlAdded.invoke();
                break;
            }

        }
    }
}
