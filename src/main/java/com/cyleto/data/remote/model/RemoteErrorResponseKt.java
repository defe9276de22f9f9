package com.cyleto.data.remote.model;

import api.response.ErrorResponse;

import t3.c0_2;

public final class RemoteErrorResponseKt {
    /**
     * Copies key status and message into the domain ErrorResponse unchanged.
     */
    public static final ErrorResponse asDomainModel(RemoteErrorResponse remoteErrorResponse) {
        c0_2.o(remoteErrorResponse, "<this>");
        return new ErrorResponse(remoteErrorResponse.getKeyStatus(), remoteErrorResponse.getMessage());
    }
}
