package app.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.m0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import preferencescreens.BasePreferenceFragment;

public abstract class PreferenceFragmentBase<VM extends k0_2>
        extends BasePreferenceFragment<VM>
        implements se.b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in f() gives other threads a fully built manager.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean hasInjectedContext;

    @Override
    public final void I(Activity activity) {
        this.I = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;

        // A wrapper from an earlier attach must wrap this same activity. Any other activity means
        // the fragment outlived its host.
        c0.b_2.b(contextWrapper == null || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");

        initContext();

        // The flag is set before the call, so onInjected runs at most once, and an exception is
        // not followed by a retry.
        if (!this.injected) {
            this.injected = true;
            ((InjectionListener) this.f()).onInjected();
        }
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater inflater = super.P(savedInstanceState);
        // Views inflated through this inflater see the wrapper context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object f() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager =
                            new f_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    public final void initContext() {
        // Built once. hasInjectedContext is fixed from the context seen at that moment and is
        // never recomputed.
        if (this.contextWrapper == null) {
            Context context = super.m();
            this.contextWrapper =
                    new ViewComponentManager$FragmentContextWrapper(context, this);
            this.hasInjectedContext = oe.a_2.a(
                    super.m()
            );
        }
    }

    /**
     * function0 is passed unchanged to BasePreferenceFragment.
     */
    public PreferenceFragmentBase(Function0<Unit> function0) {
        super(function0);
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((InjectionListener) this.f()).onInjected();
        }
    }

    /**
     * @return The Context this <code>Fragment</code> is currently associated with.  May be
     * {@code null} if the Fragment is not currently associated with a Context.
     */
    @Override
    public final Context m() {
        // Null only with neither a context nor an injected one. Otherwise the wrapper is created
        // if needed and returned.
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
