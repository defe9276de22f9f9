// Pass-through to dagger.hilt.android.flags.FragmentGetContextFix: a = isFragmentGetContextFixDisabled,
// a_3 = FragmentGetContextFixEntryPoint.
package oe;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public interface a_3 extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    }
}
