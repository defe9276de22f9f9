package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.m0_2;

import app.core.BaseFragment;

import binding.BindingBase;

import com.cyleto.ui.account.AccountFragment;

import components.ComponentHolder;

import contexts.GetContextFix;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import factories.FactoryWrapper;

import guard.Conditions;

public abstract class HiltBaseFragment<VB extends BindingBase, VM extends k0_2> extends BaseFragment<VB, VM> implements ComponentHolder {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    public boolean disableGetContextFix;

    /**
     * volatile lets the double-checked locking in generatedComponent publish a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                // Checked again under the lock, so concurrent first calls create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }

        return this.componentManager.f();
    }

    @Override
    public final void I(Activity activity) {
        I = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // A reattach must use the same activity as the existing wrapper; a retained fragment fails
        // this check.
        Conditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        this.ensureContextWrapper();
        this.inject();
    }

    /**
     * Runs once; later attaches reuse the first wrapper and the first fix flag.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.m();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            this.disableGetContextFix = GetContextFix.isDisabled(super.m());
        }
    }

    private void inject() {
        // Both attach overloads call inject, so this flag stops a second injection. The cast
        // requires this instance to be an AccountFragment.
        if (!this.injected) {
            this.injected = true;
            ((AccountFragmentEntryPoint) this.generatedComponent()).injectFragment((AccountFragment) this);
        }
    }

    @Override
    public final Context m() {
        // With no base context and the fix enabled, return null instead of wrapping.
        if (super.m() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final m0_2.b_2 n() {
        return FactoryWrapper.forFragment(this, super.n());
    }

    @Override
    public final LayoutInflater P(Bundle savedInstanceState) {
        LayoutInflater inflater = super.P(savedInstanceState);
        // Clone the inflater with a wrapper so inflated views can reach this fragment's component.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    public boolean injected = false;
}
