/*
 * Base for the all-movies fragment that joins BaseVodFragment to Dagger Hilt. The first onAttach
 * builds a wrapped context. It then creates a FragmentComponentManager under a lock and injects
 * through the component's AllMoviesReadyListener. getContext and the layout inflater return that
 * wrapped context. BaseVodFragment's click, load and show hooks are final here and forward to
 * three abstract methods, so subclasses handle movies without touching the hooks.
 */
package app.movies;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.content.ContentItem;
import app.content.VodItem;

import app.vod.BaseVodFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import vod.allscreen.AllVodViewModel;

public abstract class AllMoviesFragmentBase<
        T extends VodItem,
        VM extends AllVodViewModel<T>>
        extends BaseVodFragment<T, VM>
        implements GeneratedComponentManager<Object> {

    /**
     * Typed as FragmentContextWrapper, so initContext casts what createContextWrapper returns. Any
     * other type throws ClassCastException there.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Used only to serialize the first build of componentManager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Holds FragmentGetContextFix's answer for the base context, read when the wrapper is made.
     */
    public boolean getContextFixDisabled;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;

        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity
        // is the one now attaching; otherwise it throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");

        initContext();

        // The flag is set first, so injectAllMoviesFragment runs at most once per instance, and a
        // throwing call is not repeated.
        if (!this.injected) {
            this.injected = true;
            ((AllMoviesReadyListener) this.generatedComponent()).injectAllMoviesFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater see the fragment's wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two racing threads from each building a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContext() {
        // Only the first call creates the wrapper; later calls leave both fields untouched.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Same once-only guard as onAttach(Activity): whichever overload runs first injects.
        if (!this.injected) {
            this.injected = true;
            ((AllMoviesReadyListener) this.generatedComponent()).injectAllMoviesFragment();
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base context and the context fix is on. Otherwise the wrapper is
        // created on demand.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Opens a clicked movie. */
    public abstract void onMovieClick(ContentItem vod);

    /** Loads the category's first page. */
    public abstract void reloadMovies();

    /** Shows the loaded movies. */
    public abstract void showMovies(java.util.List items);

    @Override
    public final void onContentClick(ContentItem item) {
        // A content click goes unchanged to onMovieClick, and loadContent goes to reloadMovies.
        onMovieClick(item);
    }

    @Override
    public final void loadContent() {
        reloadMovies();
    }

    @Override
    public final void showItems(java.util.List<? extends T> items) {
        // The list reaches showMovies as is, but showMovies takes a raw List, so the element type
        // is lost there.
        showMovies(items);
    }
}
