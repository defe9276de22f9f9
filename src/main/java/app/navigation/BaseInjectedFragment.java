/*
 * Base for VOD list fragments that wires them into Hilt by hand and forwards the base class's
 * content callbacks to three abstract hooks. On first attach it wraps the host context in a
 * FragmentContextWrapper, lazily creates the FragmentComponentManager and calls inject() once on
 * the resulting component. Afterwards getContext() returns that wrapper, the layout inflater is
 * cloned with a wrapper, and the default ViewModel factory is obtained through the component. The
 * attach work must therefore happen before views or ViewModels are requested.
 */
package app.navigation;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import vod.allscreen.AllVodViewModel;
import app.content.ContentItem;
import app.vod.BaseVodFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseInjectedFragment<T extends ContentItem, VM extends AllVodViewModel<T>> 
    extends BaseVodFragment<T, VM> implements GeneratedComponentManager<Object>
{
    /**
     * Created once by initializeComponentContext() and returned by getContext() from then on.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Volatile, so the unlocked null check in generatedComponent() sees a manager fully published
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the single inject() call; both onAttach overloads test it and set it.
     */
    public boolean injected = false;
    public boolean contextCreated;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        boolean sameActivity = true;
        // Once a wrapper exists, its activity must be this one, or checkState throws
        // IllegalStateException. On the first attach the wrapper is null and the check passes.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();

        // The flag is set before injecting, so a later attach, or the other overload during the
        // same attach, skips injection.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // this creates a new inflater for fragment by cloning with the contextWrapper around the parent's context
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        return parentInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(parentInflater, this)
        );
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids locking once the manager exists, and the
        // inner one stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Built only once, so getContext() keeps returning the same wrapper for this fragment's life.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, alongside the first wrapper. getContext() uses it to decide whether to
            // return the wrapper while the base context is null.
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Same one-time injection as the Activity overload, but without the same-activity check.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final Context getContext() {
        // without an attached context, null is returned unless the flag allows wrapping anyway
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built from this fragment's component and keeps the superclass
        // factory as the delegate for ViewModels it does not handle.
        return DefaultViewModelFactories.getFragmentFactory(
                this, 
                super.getDefaultViewModelProviderFactory()
            );
    }

    /** Opens a clicked series. */
    public abstract void onVodClicked(ContentItem contentItem);

    /** Loads the category's first page. */
    public abstract void loadData();

    /** Shows the loaded series. */
    public abstract void onItemsLoaded(java.util.List items);

    @Override
    public final void onContentClick(ContentItem item) {
        // This and the next two final overrides turn the base class's callbacks into the abstract
        // hooks, so subclasses implement the hooks instead.
        onVodClicked(item);
    }

    @Override
    public final void loadContent() {
        loadData();
    }

    @Override
    public final void showItems(java.util.List<? extends T> items) {
        onItemsLoaded(items);
    }
}
