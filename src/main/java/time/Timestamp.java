/*
 * Value wrapping a long time, with equality on that value; toString prints it as Time(time=...).
 */
package time;

public final class Timestamp {

    public final long time;

    public Timestamp(final long time) {
        this.time = time;
    }

    @Override
    public final String toString() {
        return "Time(" +
                "time=" + time +
                ')'
            ;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Timestamp)) return false;
        final Timestamp other = (Timestamp) o;
        return time == other.time;
    }

    @Override
    public final int hashCode() {
        // Folds the high 32 bits into the low ones by XOR: 1L<<32 hashes to 1, and -1 hashes to 0.
        return (int) (time ^ (time >>> 32));
    }

}
