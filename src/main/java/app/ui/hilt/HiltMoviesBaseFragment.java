/*
 * Sets up Hilt injection for MainMoviesFragment. It wraps the fragment's context so that inflated
 * views and view models resolve through the fragment component, injects once on the first
 * onAttach, and supplies Hilt's view-model factory. The component manager is created lazily with
 * double-checked locking. contextWrapper, disableGetContextFix and injected are shared state that
 * both onAttach overloads and getContext read.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cyleto.ui.vod.movies.main.MainMoviesFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.vod.shared.CategoryViewModel;
import ui.vod.shared.SharedMainVodFragment;

/**
 * Hilt-aware base for the main movies fragment: wraps the fragment context
 * and injects the fragment once it is attached.
 */
public abstract class HiltMoviesBaseFragment<VB extends ViewBinding, VM extends CategoryViewModel>
        extends SharedMainVodFragment<VB, VM>
        implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    /**
     * Monitor for creating componentManager; volatile on that field lets the double-checked read
     * in generatedComponent see a fully built manager.
     */
    public final Object componentLock = new Object();

    public volatile FragmentComponentManager componentManager;

    // ——— Context wrapping ———

    public final void ensureContextWrapper() {
        if (contextWrapper != null) return;
        contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        // Read once, together with creating the wrapper; getContext uses it when the fragment is
        // detached.
        disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // Set before injecting, so whichever onAttach overload runs second skips injection;
            // the cast means a subclass other than MainMoviesFragment fails here.
            injected = true;
            ((MoviesFragmentInjector) generatedComponent()).injectMainMoviesFragment((MainMoviesFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A fragment reattached to a different activity than the one behind its existing wrapper
        // fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MoviesFragmentInjector) generatedComponent()).injectMainMoviesFragment((MainMoviesFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive a Hilt wrapper context built over the inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Detached fragments report null, unless the fix is disabled, in which case they fall
        // through and return contextWrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // ——— GeneratedComponentManager ———

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }
}
