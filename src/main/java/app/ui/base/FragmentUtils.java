package app.ui.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

/** The activity's view-model store and factory, for view models a fragment shares with its activity. */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /** The activity's store; message names the call for the null check. */
    public static ViewModelStore requireActivityViewModelStore(Fragment fragment, String message) {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, message);
        return store;
    }

    /** The activity's default factory; message names the call for the null check. */
    public static ViewModelProvider.Factory requireActivityViewModelFactory(Fragment fragment, String message) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, message);
        return factory;
    }
}
