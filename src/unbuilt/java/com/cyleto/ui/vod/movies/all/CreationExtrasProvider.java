/*
 * Supplies the CreationExtras used when a view model is created. It passes the lazy to
 * FragmentViewModelLazyKt.a to get a ViewModelStoreOwner and asks that owner for its default
 * creation extras when it implements HasDefaultViewModelProviderFactory. If the owner does not
 * implement it, or the extras are null, it returns CreationExtras.Empty, so the result is never
 * null.
 */
package com.cyleto.ui.vod.movies.all;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import extras.CreationExtras;

import app.functional.Function0;

import kotlin.jvm.internal.Lambda;

import lazy.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    public CreationExtrasProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
        HasDefaultViewModelProviderFactory storeOwner;
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        if (hasDefaults) {
            storeOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            storeOwner = null;
        }
        CreationExtras extras;
        if (storeOwner != null) {
            extras = storeOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = null;
        }
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
