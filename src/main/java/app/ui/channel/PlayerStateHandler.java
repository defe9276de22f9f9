/*
 * Callback run with a player and its new state; it logs each state and updates the helper's status
 * text. Buffering, Idle and Error set a fixed message, and Ended only logs. Ready shows the
 * player's status text and checks whether the video uses hardware decoding. It then shows the
 * matching one of the two player views and attaches the player to it, calling hardResume first
 * when the visible view has to change.
 */
package app.ui.channel;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.functions.Function2;

import app.player.BasePlayer;
import app.player.PlayerState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import logging.Logger2;

import kotlin.Unit;

public final class PlayerStateHandler extends Lambda<Unit> implements Function2<BasePlayer, PlayerState, Unit> {
    public final ChannelUIHelper helper;

    public PlayerStateHandler(ChannelUIHelper helper) {
        // Arity 2 matches the receiver and state arguments.
        super(2);
        this.helper = helper;
    }

    @Override
    public final Unit invoke(BasePlayer receiver, PlayerState playerState) {
        Intrinsics.checkNotNullParameter(receiver, "$this$$receiver");
        Intrinsics.checkNotNullParameter(playerState, "playerState");
        if (playerState.equals(PlayerState.Buffering.INSTANCE)) {
            this.helper.binding.statusText.setText("Buffering...");
             Logger2.log("ZinaPlayerState: BUFFERING");
        } else if (playerState.equals(PlayerState.Idle.INSTANCE)) {
            // An Idle state is shown to the user as a load failure.
            this.helper.binding.statusText.setText("Failed to load Channel");
             Logger2.log("ZinaPlayerState: IDLE");
        } else if (playerState.equals(PlayerState.Ended.INSTANCE)) {
             Logger2.log("ZinaPlayerState: END");
        } else if (playerState instanceof PlayerState.Error) {
            this.helper.binding.statusText.setText("Error loading channel");
            Throwable exception = ((PlayerState.Error) playerState).exception;
             // A null exception is logged as the text null.
             Logger2.log("ZinaPlayerState: ERROR " + (exception != null ? exception.getLocalizedMessage() : null));
        } else if (playerState instanceof PlayerState.Ready) {
             Logger2.log("ZinaPlayerState: READY " + ((PlayerState.Ready) playerState).status);
            boolean currentIsHW = ((PlayerState.Ready) playerState).status.videoInfo.hardware;
            // 0 is View.VISIBLE, so this is true only when the hardware view is the one on screen.
            boolean hardwareViewShown = this.helper.binding.hardwarePlayerView.getVisibility() == 0;
             Logger2.log("currentIsHW: " + currentIsHW + " ::: " + hardwareViewShown);
            this.helper.binding.statusText.setText(((PlayerState.Ready) playerState).status.toString());
            // Switch to the player view that matches the decoder in use
            if (!currentIsHW) {
                if (hardwareViewShown) {
                    // hardResume runs before the swap when the decoder type differs from the
                    // visible view. For example, software decoding while the hardware view is
                    // shown hides that view and shows the software one.
                    receiver.hardResume();
                    // 8 is View.GONE, so the hidden view takes no space.
                    this.helper.binding.hardwarePlayerView.setVisibility(8);
                    this.helper.binding.softwarePlayerView.setVisibility(0);
                }
                // The player is attached again on every Ready, even when no view swap happened.
                this.helper.binding.softwarePlayerView.setPlayer((Player) receiver.player);
            } else if (currentIsHW) {
                if (!hardwareViewShown) {
                    receiver.hardResume();
                    this.helper.binding.softwarePlayerView.setVisibility(8);
                    this.helper.binding.hardwarePlayerView.setVisibility(0);
                }
                this.helper.binding.hardwarePlayerView.setPlayer((Player) receiver.player);
            }
        }
        return Unit.INSTANCE;
    }
}
