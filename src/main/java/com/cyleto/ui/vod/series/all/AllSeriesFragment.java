/*
 * Shows all series from the URL given in the navigation arguments, using an AllSeriesViewModel
 * scoped to this fragment. createViewModel supplies that view model, and loadData asks it to load
 * the argument URL. onItemsLoaded converts the loaded items with EmptyVodItem.toVodItems before
 * passing them to the adapter. onVodClicked navigates to the detail screen of the clicked series,
 * and createBindingInflater provides the layout binding.
 */
package com.cyleto.ui.vod.series.all;

import kotlin.LazyKt;

import app.navigation.AllSeriesFragmentArgs;
import app.navigation.BaseInjectedFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.cyleto.ui.viewmodels.vod.series.all.AllSeriesViewModel;

import app.content.ContentItem;
import app.content.EmptyVodItem;

import databinding.FragmentAllVodBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import java.util.List;
import java.util.Objects;

import seriesnav.SeriesDetailAction;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgsLazy;

public final class AllSeriesFragment extends BaseInjectedFragment {
    public final NavArgsLazy<AllSeriesFragmentArgs> navArgs;
    public final ViewModelLazy<AllSeriesViewModel> allSeriesViewModel;

    public AllSeriesFragment() {
        super();
        // The store owner is this fragment itself, so the view model lives in the fragment's own
        // store and is not shared through the activity store the way the movie player's detail
        // view model is.
        final Function0<Fragment> ownerProducer = () -> this;
        final Lazy<ViewModelStoreOwner> ownerLazy = LazyKt.lazy(() -> (ViewModelStoreOwner) ownerProducer.invoke());
        this.allSeriesViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AllSeriesViewModel.class), () -> {
            // The owner is resolved lazily, so the store is fetched only when the view model is
            // first requested.
            final ViewModelStore viewModelStore = ownerLazy.getValue().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
            return viewModelStore;
        }, () -> {
            // Uses the owner's default factory if the owner implements
            // HasDefaultViewModelProviderFactory and returns one, and otherwise falls back to this
            // fragment's default factory. Because the owner is this fragment, both paths end with
            // the fragment's own factory.
            final ViewModelStoreOwner owner = ownerLazy.getValue();
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
            }
            else {
                hasDefaultViewModelProviderFactory = null;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory;
            if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                defaultViewModelProviderFactory = AllSeriesFragment.this.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        });
        // Arguments are read from the fragment bundle on first access, and reading navArgs while
        // the fragment has no arguments throws IllegalStateException.
        this.navArgs = new NavArgsLazy<AllSeriesFragmentArgs>(Reflection.getOrCreateKotlinClass(AllSeriesFragmentArgs.class), () -> {
            final Bundle arguments = this.getArguments();
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + this + " has null arguments");
            }
            return arguments;
        });
    }
    
    @Override
    public final void onVodClicked(final ContentItem contentItem) {
        Intrinsics.checkNotNullParameter(contentItem, "vod");
        // The clicked item's id is checked for null before navigating, so a null id throws instead
        // of opening a detail screen.
        final String seriesId = contentItem.getId();
        Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        // Navigates with the series id and the two flags fixed at false.
        NavHostFragment.findNavController(this).navigate(new SeriesDetailAction(seriesId, false, false));
    }
    
    @Override
    public final ViewModel createViewModel() {
        // Calling this first creates the view model through the lazy above, and later calls return
        // the same instance.
        return this.allSeriesViewModel.getValue();
    }
    
    @Override
    public final void onItemsLoaded(final List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Loaded items are converted before submission, so the adapter receives only what
        // toVodItems returns.
        this.getAdapter().submitItems(EmptyVodItem.toVodItems(items));
    }
    
    @Override
    public final void loadData() {
        final AllSeriesViewModel viewModel = this.allSeriesViewModel.getValue();
        // Reading the URL resolves navArgs, so missing arguments or a null URL throw before any
        // load starts.
        final String url = this.navArgs.getValue().url;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(url, "url");
        viewModel.loadUrl(url, false);
    }
    
    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentAllVodBinding> createBindingInflater() {
        // Checks only the inflater, so the container may be null. The boolean is passed to inflate
        // as the attach-to-parent flag.
        return (inflater, container, attachToParent) -> {
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return FragmentAllVodBinding.inflate(inflater, container, attachToParent);
        };
    }
}
