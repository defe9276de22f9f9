package series2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyleto.ui.vod.series.player.SeriesPlayerFragment;

import checks.StateChecks;

import component.ComponentHolder;

import contextfix.GetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.vod.player.BaseVodPlayerFragment;

import viewmodel.ViewModelFactories;

public abstract class HiltSeriesFragment extends BaseVodPlayerFragment
        implements ComponentHolder {

    /**
     * Volatile so the manager published inside the lock in generatedComponent is seen fully built
     * by other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Guards injection, because both onAttach overloads call inject and it must run only once.
     */
    public boolean injected = false;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;

    /////////////////////////// Overrides - Hilt Injection ///////////////////////////


    @Override
    public final Context m() {
        // Returns null only when the base is null and hasBaseContext is false. Otherwise it
        // returns the wrapper, creating it first if needed.
        if (super.m() == null && !hasBaseContext) return null;
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        I = true;
        final ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A second attach must come from the same activity as the one held by the existing
        // wrapper. If not, this throws.
        StateChecks.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity
                ,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
            );
        // The wrapper is created on the first attach only. Later attaches reuse it.
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    /**
     * Creates the wrapper once, around super.m(). hasBaseContext is derived from the same base at
     * that moment.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(
                super.m(),this
                );
            this.hasBaseContext = GetContextFix.isDisabled(super.m());
        }
    }

    private void inject() {
        // The flag is set before injecting, so a re-entrant call will not inject twice.
        if (!injected) {
            injected = true;
            SeriesFragmentComponent injector = (SeriesFragmentComponent) generatedComponent();
            // the cast fails fast if this is not a SeriesPlayerFragment
            SeriesPlayerFragment fragment = (SeriesPlayerFragment) this;
            injector.inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. Only the first caller builds the manager, and later calls skip
        // the lock.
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
    public final LayoutInflater P(Bundle bundle) {
        // The inflater is cloned with a wrapper for this fragment, so views it inflates get that
        // wrapper as their context.
        LayoutInflater inflater = super.P(bundle);
        return inflater.cloneInContext(
                    new ViewComponentManager.FragmentContextWrapper(inflater, this)
                );
    }

    @Override
    public final ViewModelProvider.Factory n() {
        // Wraps the factory from super.n() instead of replacing it.
        return ViewModelFactories.fragmentFactory(this, super.n());
    }

}
