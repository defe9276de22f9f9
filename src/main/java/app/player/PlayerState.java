/*
 * Describes the playback state a player reports, as implementations of one empty interface. Idle,
 * Buffering and Ended carry no data and are single shared objects compared by identity. Error
 * carries an optional exception plus a required error code, and Ready carries a statistics report;
 * both have field-wise equals and hashCode, so states with equal contents compare equal.
 */
package app.player;


import stats.StatisticsReport;

import kotlin.jvm.internal.Intrinsics;

public interface PlayerState {

    public static final class Buffering implements PlayerState {
        public static final Buffering INSTANCE = new Buffering();
    }

    public static final class Ended implements PlayerState {
        public static final Ended INSTANCE = new Ended();
    }

    public static final class Error implements PlayerState {
        public final Exception exception;
        public final String errorCode;

        public Error(Exception exception, String errorCode) {
            // Only errorCode is required; exception may be null, and hashCode counts a null
            // exception as 0, so a null exception with code "a" hashes to 97.
            Intrinsics.checkNotNull(errorCode, "errorCode");
            this.exception = exception;
            this.errorCode = errorCode;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            return Intrinsics.areEqual(this.exception, error.exception) && Intrinsics.areEqual(this.errorCode, error.errorCode);
        }

        public int hashCode() {
            Exception exc = this.exception;
            return this.errorCode.hashCode() + ((exc == null ? 0 : exc.hashCode()) * 31);
        }

        public String toString() {
            // The printed prefix is ERROR( here and READY( for Ready, not the class names.
            StringBuilder sb = new StringBuilder("ERROR(exception=");
            sb.append(this.exception);
            sb.append(", errorCode=");
            return sb.append(this.errorCode).append(')').toString();
        }
    }

    public static final class Idle implements PlayerState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Ready implements PlayerState {
        public final StatisticsReport status;

        public Ready(StatisticsReport statisticsReport) {
            this.status = statisticsReport;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality delegates to the report's own equals, so two Ready states match when their
            // reports do.
            return (obj instanceof Ready) && Intrinsics.areEqual(this.status, ((Ready) obj).status);
        }

        public int hashCode() {
            return this.status.hashCode();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("READY(status=");
            sb.append(this.status);
            sb.append(')');
            return sb.toString();
        }
    }
}
