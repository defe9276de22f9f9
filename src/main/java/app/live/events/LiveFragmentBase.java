/*
 * Base for the live screen's fragment that wires it into Dagger Hilt and BaseFragment. On attach
 * it builds a wrapped context once. It then gets a component from a lazily created
 * FragmentComponentManager and injects the fragment through it, and a flag keeps injection to one
 * call even when both onAttach overloads run. getContext and the layout inflater hand out the
 * wrapped context. The BaseFragment hooks route to the subclass's setup, its binding inflater and
 * its LiveViewModel, all of which assume the instance is a LiveFragment.
 */
package app.live.events;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.core.BaseFragment;

import com.cyleto.ui.live.LiveFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class LiveFragmentBase<
        VB extends ViewBinding,
        VM extends ViewModel>
        extends BaseFragment<VB, VM>
        implements GeneratedComponentManager<Object> {

    /**
     * Set once by initContext and reused afterwards. onAttach(Activity) compares this wrapper's
     * activity with the one being attached.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the first creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the first one to run injects and the other skips.
     */
    public boolean injected = false;
    /**
     * Holds FragmentGetContextFix's answer for the base context. getContext returns null only when
     * this is false and there is no base context.
     */
    public boolean hasInjectedContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        // A second attach to a different activity fails this check instead of reusing a wrapper
        // tied to the old activity.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContext();

        if (!this.injected) {
            this.injected = true;
            ((LiveFragmentInjector) this.generatedComponent()).inject((LiveFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the clone gives views the fragment's wrapped context instead of the
        // plain one.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked under the lock so two threads that both saw null build only one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContext() {
        // Runs only while no wrapper exists. Later calls keep the first wrapper and flag even if
        // the base context changes.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper =
                    FragmentComponentManager.createContextWrapper(context, this);
            this.hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext()
            );
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((LiveFragmentInjector) this.generatedComponent()).inject((LiveFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasInjectedContext) {
            return null;
        }
        // Builds the wrapper on demand if it does not exist yet, for example when getContext is
        // called before onAttach.
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    /** Sets up the views once the binding exists (the live screen's initViews). */
    public abstract void setup();

    @Override
    public final kotlin.jvm.functions.Function3<LayoutInflater, android.view.ViewGroup, Boolean, VB> createBindingInflater() {
        return getBindingInflater();
    }

    @Override
    public final void initViews() {
        setup();
    }

    /** The screen's view model is the activity's LiveViewModel. */
    @Override
    @SuppressWarnings("unchecked")
    public final VM createViewModel() {
        // Casts this to LiveFragment, as the inject calls do, so any other subclass fails with
        // ClassCastException.
        return (VM) ((LiveFragment) this).getLiveViewModel();
    }
}
