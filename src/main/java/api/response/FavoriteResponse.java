/*
 * An immutable value that pairs a favorite request's message with its integer status, compared and
 * hashed field by field.
 */
package api.response;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class FavoriteResponse {
    public final String message;
    public final int status;

    public FavoriteResponse(String message, int status) {
        this.message = message;
        this.status = status;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteResponse)) {
            return false;
        }

        FavoriteResponse favoriteResponse = (FavoriteResponse) obj;

        // The message comparison is null-safe through Intrinsics.areEqual, while status is
        // compared as a plain int.
        if (!Intrinsics.areEqual(message, favoriteResponse.message)) {
            return false;
        }
        if (status != favoriteResponse.status) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = message.hashCode();

        // Example: message "ok" hashes to 3548, so with status 1 the result is 31 * 3548 + 1 =
        // 109989.
        result = 31 * result + status;
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "FavoriteResponse(message=" + message + ", status=" + status + ")";
    }
}
