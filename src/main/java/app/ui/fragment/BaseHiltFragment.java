/*
 * Wires Hilt into a fragment. It builds a FragmentComponentManager lazily, wraps the host context
 * and the layout inflater so fragment-scoped bindings resolve, and wraps the view-model factory.
 * On attach it injects dependencies by casting the component to MainSeriesFragmentInjector and
 * itself to MainSeriesFragment, so any subclass that is not a MainSeriesFragment fails with
 * ClassCastException. Both onAttach overloads run the same wrapper-then-inject sequence.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyleto.ui.vod.series.main.MainSeriesFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.vod.shared.CategoryViewModel;
import ui.vod.shared.SharedMainVodFragment;

import androidx.viewbinding.ViewBinding;

public abstract class BaseHiltFragment<VB extends ViewBinding, VM extends CategoryViewModel>
        extends SharedMainVodFragment<VB, VM>
        implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean needsContextFallback;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    // Wraps the host context once so fragment-scoped bindings can be resolved.
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Records whether getContext should keep returning the wrapper after the fragment
            // loses its host context.
            needsContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = contextWrapper;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity than
        // the one now attaching.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Dependencies are injected only on the first attach.
        if (!injected) {
            injected = true;
            ((MainSeriesFragmentInjector) generatedComponent()).inject((MainSeriesFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context so views inflated by this fragment can reach
        // fragment-scoped bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // This flag stops a second injection when both onAttach overloads run for the same attach.
        if (!injected) {
            injected = true;
            ((MainSeriesFragmentInjector) generatedComponent()).inject((MainSeriesFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the fallback flag is set, in which case the existing
        // wrapper is still returned.
        if (super.getContext() == null && !needsContextFallback) return null;
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's fragment factory and passes the default factory as the delegate for view
        // models that Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
