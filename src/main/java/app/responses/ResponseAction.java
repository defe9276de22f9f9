/*
 * Defines action objects as subclasses of one abstract ResponseAction: one carries success and
 * failure callbacks, one is a shared reset object, one wraps a ResponseState, and two carry a
 * boolean flag for movie and series requests. Each action with data is an immutable value with
 * field-wise equals, hashCode and toString. ResetAction has no fields and is one shared object
 * compared by identity.
 */
package app.responses;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import state.ResponseState;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResponseAction {

    public static final class GetResponseAction extends ResponseAction {
        public final Function0<Unit> onSuccess;
        public final Function0<Unit> onFailure;

        public GetResponseAction(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
            this.onSuccess = onSuccess;
            this.onFailure = onFailure;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetResponseAction)) {
                return false;
            }
            GetResponseAction other = (GetResponseAction) obj;
            // Callbacks compare through their own equals via areEqual, so actions built from
            // separately created lambdas are equal only if those lambdas define equality between
            // them.
            return Intrinsics.areEqual(this.onSuccess, other.onSuccess) && Intrinsics.areEqual(this.onFailure, other.onFailure);
        }

        public int hashCode() {
            return this.onFailure.hashCode() + (this.onSuccess.hashCode() * 31);
        }

        public String toString() {
            // The printed prefix is GetResponseWithOnFinishListener(, and the setter actions below
            // print with a Value suffix in place of Action, so logs show those names.
            StringBuilder sb = new StringBuilder("GetResponseWithOnFinishListener(onSuccess=");
            sb.append(this.onSuccess);
            sb.append(", onFailure=");
            sb.append(this.onFailure);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class ResetAction extends ResponseAction {
        public static final ResetAction INSTANCE = new ResetAction();
    }

    public static final class SetResponseStateAction extends ResponseAction {
        public final ResponseState responseState;

        public SetResponseStateAction(ResponseState responseState) {
            // The state is stored as given, and equality and hash both delegate to it.
            this.responseState = responseState;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SetResponseStateAction) && Intrinsics.areEqual(this.responseState, ((SetResponseStateAction) obj).responseState);
        }

        public int hashCode() {
            return this.responseState.hashCode();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("SetResponseStateValue(responseState=");
            sb.append(this.responseState);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class SetShouldSendMovieRequestAction extends ResponseAction {
        public final boolean value;

        public SetShouldSendMovieRequestAction() {
            // The only constructor sets value to false, so every instance equals every other and
            // hashes to 0, and true cannot be expressed through this class.
            this.value = false;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SetShouldSendMovieRequestAction) && this.value == ((SetShouldSendMovieRequestAction) obj).value;
        }

        public int hashCode() {
            // Maps true to 1 and false to 0, which keeps the hash in step with the single field
            // equals compares.
            return this.value ? 1 : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("SetShouldSendMovieRequestValue(value=");
            sb.append(this.value);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class SetShouldSendSeriesRequestAction extends ResponseAction {
        public final boolean value;

        public SetShouldSendSeriesRequestAction() {
            // As with the movie action, value is always false here, so all instances are equal and
            // hash to 0.
            this.value = false;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SetShouldSendSeriesRequestAction) && this.value == ((SetShouldSendSeriesRequestAction) obj).value;
        }

        public int hashCode() {
            return this.value ? 1 : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("SetShouldSendSeriesRequestValue(value=");
            sb.append(this.value);
            sb.append(')');
            return sb.toString();
        }
    }
}
