/*
 * Builds a domain Channel from a network channel record. Both overloads read the same fourteen
 * record fields and pass them in the same order, so a change to the Channel constructor or to
 * RemoteChannel has to be made in both places.
 */
package com.cyleto.data.remote.model.live;

import model.Channel;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteChannelKt {
    public static final Channel asDomainModel(RemoteChannel remoteChannel) {
        Intrinsics.checkNotNullParameter(remoteChannel, "<this>");
        // The literal 0 stands where the other overload passes categoryId, so channels built here
        // carry no caller-chosen value in that slot.
        return new Channel(remoteChannel.getAdditional(), remoteChannel.getChannelName(), remoteChannel.getChannelUrl(), remoteChannel.getFavorite(), remoteChannel.getIcon(), remoteChannel.getId(), remoteChannel.getLanguage(), remoteChannel.getOrder(), remoteChannel.getPrefix(), remoteChannel.getSub(), 0, remoteChannel.getTimeShift(), remoteChannel.getType(), remoteChannel.getAuth(), remoteChannel.getReplayDelay());
    }

    /**
     * Same as the one-argument form, except the caller's categoryId fills the eleventh constructor slot.
     */
    public static final Channel asDomainModel(RemoteChannel remoteChannel, int categoryId) {
        // Only the record is null-checked; categoryId is a primitive, and any int, including
        // negative values, passes through unchanged.
        Intrinsics.checkNotNullParameter(remoteChannel, "<this>");
        return new Channel(remoteChannel.getAdditional(), remoteChannel.getChannelName(), remoteChannel.getChannelUrl(), remoteChannel.getFavorite(), remoteChannel.getIcon(), remoteChannel.getId(), remoteChannel.getLanguage(), remoteChannel.getOrder(), remoteChannel.getPrefix(), remoteChannel.getSub(), categoryId, remoteChannel.getTimeShift(), remoteChannel.getType(), remoteChannel.getAuth(), remoteChannel.getReplayDelay());
    }
}
