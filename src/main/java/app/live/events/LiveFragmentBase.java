package app.live.events;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.m0_2;
import androidx.viewbinding.ViewBinding;

import app.core.BaseFragment;

import com.cyleto.ui.live.LiveFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class LiveFragmentBase<
        VB extends ViewBinding,
        VM extends k0_2>
        extends BaseFragment<VB, VM>
        implements se.b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in f() hands other threads a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean hasInjectedContext;

    @Override
    public final void I(Activity activity) {
        this.I = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;

        // A wrapper left over from an earlier attach must wrap this same activity. Any other
        // activity means the fragment outlived its host.
        c0.b_2.b(contextWrapper == null
                        || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContext();

        if (!this.injected) {
            this.injected = true;
            ((LiveFragmentInjector) this.f()).inject((LiveFragment) this);
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater inflater = super.P(savedInstanceState);
        // Views inflated through this inflater see the wrapper context, not the plain one.
        return inflater.cloneInContext(
                new ViewComponentManager$FragmentContextWrapper(
                        inflater, this));
    }

    @Override
    public final Object f() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            Context context1 = super.m();
            this.contextWrapper =
                    new ViewComponentManager$FragmentContextWrapper(context1, this);
            this.hasInjectedContext = oe.a_2.a(
                    super.m()
            );
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((LiveFragmentInjector) this.f()).inject((LiveFragment) this);
        }
    }

    @Override
    public final Context m() {
        // Null only while there is no context and none was injected. Otherwise the wrapper is
        // built lazily and returned.
        if (super.m() == null && !this.hasInjectedContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final m0_2.b_2 n() {
        return qe.a_2.a(this, super.n());
    }

}
