// Pass-through to dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories: a = getFragmentFactory,
// b_2 = FragmentEntryPoint.
package qe;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class a_2 {
    private a_2() {
    }

    public static ViewModelProvider.Factory a(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }

    public interface b_2 extends DefaultViewModelFactories.FragmentEntryPoint {
    }
}
