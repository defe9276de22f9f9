package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import vod.allscreen.AllVodViewModel;
import content.ContentItem;
import app.vod.BaseVodFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Builds its component manager lazily, wraps the context once, and injects once on whichever
 * attach callback comes first.
 */
public abstract class BaseInjectedFragment<T extends ContentItem, VM extends AllVodViewModel<T>> 
    extends BaseVodFragment<T, VM> implements se.b_2
{
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextCreated;

    @Override
    public final void I(Activity activity) {
        I = true;

        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        boolean sameActivity = true;
        // sameActivity stays true on the first attach, when no wrapper exists yet; it turns false
        // only if an existing wrapper's base differs from this activity.
        if (wrapper != null && f_2.b(wrapper) != activity) {
            sameActivity = false;
        }
        c0.b_2.b(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();

        // Both attach callbacks reach this point, so the flag stops a second inject() on the same
        // instance.
        if (!injected) {
            injected = true;
            ((FragmentInjector) f()).inject();
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        // this creates a new inflater for fragment by cloning with the contextWrapper around the parent's context
        LayoutInflater parentInflater = super.P(savedInstanceState);
        return parentInflater.cloneInContext(
            new ViewComponentManager.FragmentContextWrapper(parentInflater, this)
        );
    }

    @Override
    public final Object f() {
        // Double-checked locking: the volatile field lets the second check see a fully built
        // manager, and the lock keeps it to one instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.f();
    }

    public final void initializeComponentContext() {
        // Built only once, so m() keeps returning the same wrapper for this fragment's life.
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.m(), this);
            contextCreated = oe.a_2.a(super.m());
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        // The wrapper is built before injecting, in the same order as the Activity overload.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) f()).inject();
        }
    }

    @Override
    public final Context m() {
        // without an attached context, null is returned unless the flag allows wrapping anyway
        if (super.m() == null && !contextCreated) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final m0_2.b_2 n() {
        return qe.a_2.a(
                this, 
                super.n()
            );
    }
}
