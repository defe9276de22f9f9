/*
 * Adds Hilt injection to a BaseFragment. It wraps the fragment's context and layout inflater in
 * Hilt wrappers, routes the default ViewModel factory through Hilt, and injects fields on first
 * attach. The component manager is created lazily and reached through generatedComponent.
 * Injection casts that component to FragmentInjector and this fragment to MovieDetailsFragment, so
 * attaching any other subclass throws ClassCastException.
 */
package app.movies.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.core.BaseFragment;

import androidx.viewbinding.ViewBinding;

import com.cyleto.ui.vod.movies.detail.MovieDetailsFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends ViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Built on the first call of initializeComponentContext and kept afterwards; null before that.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Read by getContext to decide whether a missing base context returns null.
     */
    public boolean getContextFixDisabled;

    public final Object componentManagerLock = new Object();

    /**
     * Guards injection so the two onAttach overloads, which can both run during one attach, inject
     * only once.
     */
    public boolean injected = false;

    public volatile FragmentComponentManager componentManager;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the context fix is on. Otherwise it
        // hands back the wrapper.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // Both values come from the base context at this moment, and later calls keep them
            // even if the base context changes.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a Hilt wrapper so views inflated through it can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so the base context exists before the wrapper is built from
        // it.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((MovieDetailsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Once a wrapper exists, a later attach to a different activity is rejected; the first
        // attach, with no wrapper yet, always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((MovieDetailsFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the lock ensures only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
