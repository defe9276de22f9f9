/*
 * Adapts another provider into a store-owner provider: invoke calls the wrapped provider and casts
 * the result to ViewModelStoreOwner, throwing ClassCastException if the result is not one.
 */
package com.cyleto.ui.vod.movies.all;

import androidx.lifecycle.ViewModelStoreOwner;

import app.functional.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {

    public final Function0 ownerProvider;

    public StoreOwnerProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) ownerProvider.invoke();
    }
}
