/*
 * Navigation arguments for the series player, holding one flag that says whether the player should
 * seek. fromBundle reads the flag from a Bundle, and equality and hash depend only on it.
 */
package series;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesPlayerArgs implements NavArgs {
    public final boolean shouldSeekPlayer;

    public SeriesPlayerArgs(boolean shouldSeekPlayer) {
        this.shouldSeekPlayer = shouldSeekPlayer;
    }

    public SeriesPlayerArgs() {
        this(false);
    }

    public static final SeriesPlayerArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the bundle's class loader to this class's loader before any value is read from the
        // bundle.
        bundle.setClassLoader(SeriesPlayerArgs.class.getClassLoader());
        boolean shouldSeekPlayer;
        // A missing key gives false, the same default the no-argument constructor uses.
        if (bundle.containsKey("shouldSeekPlayer")) {
            shouldSeekPlayer = bundle.getBoolean("shouldSeekPlayer");
        } else {
            shouldSeekPlayer = false;
        }
        return new SeriesPlayerArgs(shouldSeekPlayer);
    }

    @Override
    public final String toString() {
        return "SeriesPlayerFragmentArgs(" +
                "shouldSeekPlayer=" + shouldSeekPlayer +
                ')'
            ;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof SeriesPlayerArgs)) return false;
        final SeriesPlayerArgs args = (SeriesPlayerArgs) o;
        return shouldSeekPlayer == args.shouldSeekPlayer;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when seeking and 0 otherwise, which keeps it consistent with equals.
        int result = (shouldSeekPlayer ? 1 : 0);
        return result;
    }
}
