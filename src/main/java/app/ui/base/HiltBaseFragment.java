/*
 * Base fragment that connects to Hilt. It lazily creates a FragmentComponentManager with
 * double-checked locking and wraps the fragment's context in a Hilt context wrapper on attach. It
 * injects once, and it routes the view model factory and layout inflater through Hilt. inject
 * casts this to AccountFragment and the component to AccountFragmentEntryPoint, so attaching any
 * other subclass throws ClassCastException.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.core.BaseFragment;

import com.cyleto.ui.account.AccountFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends ViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * Lock guarding the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Set from FragmentGetContextFix when the wrapper is created, and read by getContext.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so a thread outside the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so two threads cannot both create a manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A second attach must come from the same activity, so a fragment attached again to
        // another activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext is used because this class's own getContext would come back into
            // ensureContextWrapper.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        // Both onAttach overloads call this, and Fragment.onAttach(Context) also calls the
        // Activity form when hosted by an activity, so the flag keeps injection to once.
        if (!this.injected) {
            this.injected = true;
            ((AccountFragmentEntryPoint) this.generatedComponent()).injectFragment((AccountFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless the fix is disabled, in which case it returns
        // the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models get Hilt-provided dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater see the Hilt context wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Set on first inject and never reset here.
     */
    public boolean injected = false;
}
