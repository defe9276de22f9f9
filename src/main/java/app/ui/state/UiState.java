/*
 * Models screen state as four subclasses: shared Loading and Empty instances, an Error carrying
 * text, and a Success carrying non-null data. Loading and Empty are each built once in a static
 * initializer and reached through INSTANCE.
 */
package app.ui.state;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class UiState {

    public static final class Loading extends UiState {
        public static final Loading INSTANCE;

        static {
            Loading instance = new Loading();
            INSTANCE = instance;
        }
    }

    public static final class Empty extends UiState {
        public static final Empty INSTANCE;

        static {
            Empty instance = new Empty();
            INSTANCE = instance;
        }
    }

    public static final class Error extends UiState {
        public final String errorText;

        public Error() {
            this("");
        }

        public Error(String errorText) {
            Intrinsics.checkNotNullParameter(errorText, "errorText");
            this.errorText = errorText;
        }
    }

    public static final class Success extends UiState {
        public final Object data;

        public Success(Object data) {
            super();
            // A null data argument throws here; the no-argument form supplies Unit.INSTANCE
            // instead.
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        public Success() {
            // Goes through the default-argument constructor with mask 1, which ends as
            // Success(Unit.INSTANCE).
            this(null, 1, null);
        }

        // Default-argument constructor: the data always falls back to Unit
        public Success(Object data, int mask, DefaultConstructorMarker marker) {
            this(Unit.INSTANCE);
        }
    }
}
