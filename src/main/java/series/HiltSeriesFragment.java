/*
 * Fragment base that wires Hilt injection into the series player fragment. On attach it creates
 * the context wrapper once, then injects this fragment, which must be a SeriesPlayerFragment,
 * through the component that generatedComponent creates lazily. getContext returns that wrapper,
 * and the layout inflater and default ViewModel factory are Hilt wrappers around the base
 * versions.
 */
package series;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyleto.ui.vod.series.player.SeriesPlayerFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.vod.player.BaseVodPlayerFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltSeriesFragment extends BaseVodPlayerFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Created on the first generatedComponent call under lock; volatile so other threads see it
     * fully built once it is non-null.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Makes inject run once, even though both onAttach overloads call it and the fragment may
     * attach again.
     */
    public boolean injected = false;

    /**
     * Set once by initContextWrapper and kept across later attaches.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    /////////////////////////// Overrides - Hilt Injection ///////////////////////////


    @Override
    public final Context getContext() {
        // Returns null only when the base is null and disableGetContextFix is false. Otherwise it
        // returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !disableGetContextFix) return null;
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity. Attaching to a
        // different activity throws with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity
                ,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
            );
        // The wrapper exists before injection, so getContext returns it from then on.
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one does no matching-activity check; it only ensures
        // the wrapper and injects.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    /**
     * Creates the wrapper once, around super.getContext(). disableGetContextFix is derived from the same base at
     * that moment.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                super.getContext(),this
                );
            // Evaluated only when the wrapper is created, so later changes to the base context do
            // not update the flag.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            injected = true;
            // The cast assumes the generated component implements SeriesFragmentComponent; the
            // manager behind it is built on first use.
            SeriesFragmentComponent injector = (SeriesFragmentComponent) generatedComponent();
            // the cast fails fast if this is not a SeriesPlayerFragment
            SeriesPlayerFragment fragment = (SeriesPlayerFragment) this;
            injector.injectSeriesPlayerFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager is set, and the
        // inner test stops two threads from each creating one.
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
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the base inflater with a context wrapper built around it, so views inflated
        // through it get the wrapped context rather than the bare one.
        return inflater.cloneInContext(
                    FragmentComponentManager.createContextWrapper(inflater, this)
                );
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory from super.getDefaultViewModelProviderFactory() instead of replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
