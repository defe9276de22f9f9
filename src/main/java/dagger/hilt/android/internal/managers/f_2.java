// Pass-through to dagger.hilt.android.internal.managers.FragmentComponentManager: f = generatedComponent, b = findActivity.
package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class f_2 extends FragmentComponentManager {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    public Object f() {
        return generatedComponent();
    }

    public static Context b(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
