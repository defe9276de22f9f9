package app.movies;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import app.content.VodItem;

import app.vod.BaseVodFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import vod.allscreen.AllVodViewModel;

public abstract class AllMoviesFragmentBase<
        T extends VodItem,
        VM extends AllVodViewModel<T>>
        extends BaseVodFragment<T, VM>
        implements se.b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in f() hands other threads a fully built manager.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean hasInjectedContext;

    @Override
    public final void I(Activity activity) {
        this.I = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;

        // A wrapper from an earlier attach must wrap this same activity. A different one means the
        // fragment was kept past its host.
        c0.b_2.b(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");

        initContext();

        // The flag is set first, so onReady runs at most once per instance, and a throwing call is
        // not repeated.
        if (!this.injected) {
            this.injected = true;
            ((AllMoviesReadyListener) this.f()).onReady();
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater inflater = super.P(savedInstanceState);
        // Inflated views get the wrapper context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object f() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            Context context = super.m();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            this.hasInjectedContext = oe.a_2.a(super.m());
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((AllMoviesReadyListener) this.f()).onReady();
        }
    }

    @Override
    public final Context m() {
        // Null only when there is neither a context nor an injected one. Otherwise the wrapper is
        // created on demand.
        if (super.m() == null && !this.hasInjectedContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final m0_2.b_2 n() {
        return qe.a_2.a(this, super.n());
    }
}
