/*
 * An immutable value that holds an error's keyStatus number and its message, with equals, hashCode
 * and toString built from those two fields.
 */
package api.response;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final  class ErrorResponse {

    /**
     * Declared as Number, so equality uses the boxed type's equals: an Integer 1 and a Long 1 are
     * not equal.
     */
    @NotNull
    public final Number keyStatus;

    @NotNull
    public final String message;

    public ErrorResponse(@NotNull Number keyStatus, @NotNull String message) {
        // Both arguments are rejected when null, so hashCode never meets a null field.
        Intrinsics.checkNotNullParameter(keyStatus, "keyStatus");
        Intrinsics.checkNotNullParameter(message, "message");
        this.keyStatus = keyStatus;
        this.message = message;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResponse)) {
            return false;
        }

        ErrorResponse errorResponse = (ErrorResponse) obj;

        if (!Intrinsics.areEqual(keyStatus, errorResponse.keyStatus)) {
            return false;
        }
        if(!Intrinsics.areEqual(message, errorResponse.message)){
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = keyStatus.hashCode();

        result = (31 * result + message.hashCode());
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "ErrorResponse(keyStatus="+keyStatus+", message="+message+")";
    }
}
