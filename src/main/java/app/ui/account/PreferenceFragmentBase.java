/*
 * Base for the account preferences fragment that ties BasePreferenceFragment into Dagger Hilt. The
 * first onAttach builds a wrapped context and injects through the component's InjectionListener. A
 * flag stops a second injection when both onAttach overloads run. The FragmentComponentManager is
 * made lazily under a lock, and getContext and the layout inflater return the wrapped context.
 */
package app.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import preferences.BasePreferenceFragment;

public abstract class PreferenceFragmentBase<VM extends ViewModel>
        extends BasePreferenceFragment<VM>
        implements GeneratedComponentManager<Object> {

    /**
     * Created once by initContext. onAttach(Activity) checks that this wrapper's activity matches
     * the new one.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent() gives other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Only serializes the first build of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set before the injection call, so a failing call is not retried on a later attach.
     */
    public boolean injected = false;
    /**
     * Holds FragmentGetContextFix's result for the base context. getContext returns null only when
     * this is false and no base context exists.
     */
    public boolean hasInjectedContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        // Fails when the fragment is attached again to an activity other than the wrapper's.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");

        initContext();

        if (!this.injected) {
            this.injected = true;
            ((InjectionListener) this.generatedComponent()).injectAccountPreferencesFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see the wrapped context, not the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked inside the lock so threads that raced past the first check create only
                // one manager.
                if (this.componentManager == null) {
                    this.componentManager =
                            new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContext() {
        // After the first call, the wrapper and flag stay fixed even if the base context later
        // changes.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper =
                    FragmentComponentManager.createContextWrapper(context, this);
            this.hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext()
            );
        }
    }

    /**
     * onFocusLose is passed unchanged to BasePreferenceFragment.
     */
    public PreferenceFragmentBase(Function0<Unit> onFocusLose) {
        super(onFocusLose);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Shares the injected flag with onAttach(Activity), so whichever overload runs first
        // injects.
        if (!this.injected) {
            this.injected = true;
            ((InjectionListener) this.generatedComponent()).injectAccountPreferencesFragment();
        }
    }

    /**
     * @return The Context this <code>Fragment</code> is currently associated with.  May be
     * {@code null} if the Fragment is not currently associated with a Context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasInjectedContext) {
            return null;
        }
        // The wrapper is built here if it does not exist yet, from whatever base context is
        // present.
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory with Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
