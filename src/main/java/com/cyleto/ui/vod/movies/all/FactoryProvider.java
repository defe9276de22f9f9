/*
 * Resolves the ViewModelProvider.Factory used to build a fragment's view model. It reads the
 * shared owner lazy and uses that owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory and returns a non-null factory; in every other case it uses
 * the fragment's own default factory.
 */
package com.cyleto.ui.vod.movies.all;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import app.functional.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class FactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public final Lazy ownerLazy;

    public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy forces it; in AllMoviesFragment the same lazy is also given to
        // ViewModelStoreProvider, so the store and the factory come from one owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        HasDefaultViewModelProviderFactory storeOwner;
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        if (hasDefaults) {
            storeOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            storeOwner = null;
        }
        ViewModelProvider.Factory factory;
        if (storeOwner != null) {
            factory = storeOwner.getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }
        // Fall back to the fragment's own default factory.
        ViewModelProvider.Factory resolvedFactory;
        if (factory != null) {
            resolvedFactory = factory;
        } else {
            resolvedFactory = fragment.getDefaultViewModelProviderFactory();
        }
        // If neither source produced a factory, this throws a NullPointerException instead of
        // returning null.
        Intrinsics.checkNotNullExpressionValue(resolvedFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return resolvedFactory;
    }
}
