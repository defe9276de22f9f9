package app.responses;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import state.ResponseState;

import checks.Preconditions;

/**
 * Variants with fields compare by value. ResetAction compares by identity through INSTANCE.
 */
public abstract class ResponseAction {

    public static final class GetResponseAction extends ResponseAction {
        public final Function0<Unit> onSuccess;
        public final Function0<Unit> onFailure;

        public GetResponseAction(Function0<Unit> function0, Function0<Unit> function02) {
            // Neither callback is checked, but hashCode reads both, so neither may be null.
            this.onSuccess = function0;
            this.onFailure = function02;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetResponseAction)) {
                return false;
            }
            GetResponseAction getResponseAction = (GetResponseAction) obj;
            // Callbacks without their own equals compare by identity, so two actions are equal
            // only when they hold the same callback objects.
            return Preconditions.areEqual(this.onSuccess, getResponseAction.onSuccess) && Preconditions.areEqual(this.onFailure, getResponseAction.onFailure);
        }

        public int hashCode() {
            return this.onFailure.hashCode() + (this.onSuccess.hashCode() * 31);
        }

        public String toString() {
            // Log output shows this label, not the class name.
            StringBuilder m22d = android.support.v4.media.a_2.d("GetResponseWithOnFinishListener(onSuccess=");
            m22d.append(this.onSuccess);
            m22d.append(", onFailure=");
            m22d.append(this.onFailure);
            m22d.append(')');
            return m22d.toString();
        }
    }

    public static final class ResetAction extends ResponseAction {
        public static final ResetAction INSTANCE = new ResetAction();
    }

    public static final class SetResponseStateAction extends ResponseAction {
        public final ResponseState responseState;

        public SetResponseStateAction(ResponseState responseState) {
            // responseState is not checked, but hashCode reads it, so it must be non-null.
            this.responseState = responseState;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SetResponseStateAction) && Preconditions.areEqual(this.responseState, ((SetResponseStateAction) obj).responseState);
        }

        public int hashCode() {
            return this.responseState.hashCode();
        }

        public String toString() {
            StringBuilder m22d = android.support.v4.media.a_2.d("SetResponseStateValue(responseState=");
            m22d.append(this.responseState);
            m22d.append(')');
            return m22d.toString();
        }
    }

    public static final class SetShouldSendMovieRequestAction extends ResponseAction {
        public final boolean value;

        public SetShouldSendMovieRequestAction() {
            // The only constructor sets false, so every instance equals every other and hashes to
            // 0.
            this.value = false;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SetShouldSendMovieRequestAction) && this.value == ((SetShouldSendMovieRequestAction) obj).value;
        }

        public int hashCode() {
            boolean z = this.value;
            // true hashes to 1 and false to 0.
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        public String toString() {
            StringBuilder m22d = android.support.v4.media.a_2.d("SetShouldSendMovieRequestValue(value=");
            m22d.append(this.value);
            m22d.append(')');
            return m22d.toString();
        }
    }

    public static final class SetShouldSendSeriesRequestAction extends ResponseAction {
        public final boolean value;

        public SetShouldSendSeriesRequestAction() {
            // As with the movie action, value is always false, so all instances compare equal.
            this.value = false;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SetShouldSendSeriesRequestAction) && this.value == ((SetShouldSendSeriesRequestAction) obj).value;
        }

        public int hashCode() {
            boolean z = this.value;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        public String toString() {
            StringBuilder m22d = android.support.v4.media.a_2.d("SetShouldSendSeriesRequestValue(value=");
            m22d.append(this.value);
            m22d.append(')');
            return m22d.toString();
        }
    }
}
