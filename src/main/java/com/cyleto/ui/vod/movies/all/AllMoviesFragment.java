/*
 * Lists the movies of one category and opens a movie's details when one is clicked, overriding
 * hooks of AllMoviesFragmentBase. The constructor builds a fragment-scoped AllMoviesViewModel from
 * the owner, store and factory providers in this package, plus a reader for the navigation
 * arguments. Neither is resolved until its first getValue call. reloadMovies reads categoryLink
 * from the arguments and asks the view model to load that URL, and showMovies hands the result to
 * the adapter.
 */
package com.cyleto.ui.vod.movies.all;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import app.movies.AllMoviesFragmentArgs;
import app.movies.AllMoviesFragmentBase;

import kotlin.jvm.internal.Intrinsics;

import com.cyleto.ui.viewmodels.vod.movies.all.AllMoviesViewModel;

import app.content.ContentItem;
import app.content.EmptyVodItem;

import databinding.FragmentAllVodBinding;

import app.functional.Function3;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import kotlin.LazyKt;

import ui.movies.SharedMoviesViewModel;

import navdirections.ToMovieDetails;

import androidx.navigation.NavArgsLazy;

public final class AllMoviesFragment extends AllMoviesFragmentBase {

    public final ViewModelLazy viewModelLazy;
    public final NavArgsLazy navArgs;

    public AllMoviesFragment() {
        // The view model is scoped to this fragment itself.
        OwnerFragmentProvider ownerProvider = new OwnerFragmentProvider(this);
        // Wrapping the owner provider in a Kotlin lazy lets the store provider and the factory
        // provider share one owner lookup instead of each calling the provider.
        Lazy ownerLazy = LazyKt.lazy(new StoreOwnerProvider(ownerProvider));
        viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(AllMoviesViewModel.class), new ViewModelStoreProvider(ownerLazy),
                new FactoryProvider(this, ownerLazy));
        // The arguments are read and parsed only on the first navArgs.getValue(); at that point
        // ArgumentsProvider throws if the fragment has no argument bundle.
        navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(AllMoviesFragmentArgs.class),
                new ArgumentsProvider(this));
    }

    @Override
    public final void onMovieClick(ContentItem vod) {
        Intrinsics.checkNotNullParameter(vod, "vod");

        String movieId = vod.movieId;
        Intrinsics.checkNotNullParameter(movieId, "movieId");

        // A null movieId has already been rejected by the check above, so the navigation action
        // always carries a non-null id.
        ToMovieDetails action = new ToMovieDetails(false, movieId, false);
        NavHostFragment.findNavController(this).navigate(action);
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentAllVodBinding> createBindingInflater() {
        return ViewBindingInflater.INSTANCE;
    }

    @Override
    public final ViewModel createViewModel() {
        return (AllMoviesViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void reloadMovies() {
        // The first getValue here creates the view model through the lazy providers, and later
        // calls reuse the same instance from the fragment's store.
        SharedMoviesViewModel viewModel = (AllMoviesViewModel) viewModelLazy.getValue();
        String url = ((AllMoviesFragmentArgs) navArgs.getValue()).categoryLink;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(url, "url");

        viewModel.loadUrl(url, false);
    }

    @Override
    public final void showMovies(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The raw list passes through EmptyVodItem.fromItems before it reaches the adapter, so the
        // adapter receives the converted list rather than the items as given.
        getAdapter().submitList(EmptyVodItem.fromItems(items));
    }
}
