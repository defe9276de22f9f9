/*
 * Supplies the ViewModelStore that holds the view model. It forces the shared owner lazy and
 * returns that owner's store, throwing a NullPointerException if the store is null. When
 * OwnerFragmentProvider stands behind the lazy, this is the fragment's own store.
 */
package com.cyleto.ui.vod.movies.all;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import app.functional.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
