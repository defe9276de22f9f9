/*
 * Converts a network error payload into the domain ErrorResponse, copying its key status and
 * message unchanged, and rejects a null receiver.
 */
package com.cyleto.data.remote.model;

import api.response.ErrorResponse;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteErrorResponseKt {
    public static final ErrorResponse asDomainModel(RemoteErrorResponse remoteErrorResponse) {
        Intrinsics.checkNotNullParameter(remoteErrorResponse, "<this>");
        return new ErrorResponse(remoteErrorResponse.getKeyStatus(), remoteErrorResponse.getMessage());
    }
}
