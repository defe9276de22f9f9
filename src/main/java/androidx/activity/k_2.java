// Pass-through to androidx.navigation.fragment.NavHostFragment: h = findNavController.
package androidx.activity;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class k_2 {
    private k_2() {
    }

    public static NavController h(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
