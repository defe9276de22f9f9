/*
 * Movie details screen built on HiltBaseFragment. Its view model comes from a lazy created with
 * store and factory providers from another package, and its navigation arguments are read lazily
 * through requireArguments. initViews starts a loader and two state collectors in the lifecycle
 * scope, each running only while the fragment is at least started, registers a back-press callback
 * and wires up the favourite and play buttons.
 */
package com.cyleto.ui.vod.movies.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.codeinput.DispatchClickListener;

import com.cyleto.ui.account.DefaultViewModelFactoryProvider;
import com.cyleto.ui.account.ViewModelStoreProvider;


import com.bumptech.glide.RequestManager;

import databinding.MovieDetailsBinding;

import app.datastore.AppDataStore;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Reflection;

import app.movies.detail.BackPressCallback;
import app.movies.detail.FragmentClickListener;
import app.movies.detail.HiltBaseFragment;
import app.movies.detail.MovieDetailsArgs;
import app.movies.detail.MovieDetailsLoader;
import app.movies.detail.MovieDetailsStateCollector;
import app.movies.detail.MovieTitleCollector;

import androidx.navigation.NavArgsLazy;

public final class MovieDetailsFragment extends HiltBaseFragment<MovieDetailsBinding, MovieDetailViewModel> {

  public static final int DEFAULT_INDEX = 0;

  public AppDataStore appDataStore;

  public RequestManager imageLoader;

  public String movieListUrl = "";

  public final MovieDetailBindingInflater bindingInflater = MovieDetailBindingInflater.INSTANCE;

  // Shared with the hosting activity.
  public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
          Reflection.getOrCreateKotlinClass(MovieDetailViewModel.class),
          new ViewModelStoreProvider(this),
          new DefaultViewModelFactoryProvider(this));

  public final NavArgsLazy navArgs;

  public MovieDetailsFragment() {
    super();
    // requireArguments throws IllegalStateException when the fragment has no arguments, so a
    // missing bundle fails on the first getNavArgs call.
    this.navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(MovieDetailsArgs.class),
            this::requireArguments);
  }

  public final MovieDetailsArgs getNavArgs() {
    return (MovieDetailsArgs) this.navArgs.getValue();
  }

  public final MovieDetailViewModel getViewModel() {
    return (MovieDetailViewModel) this.viewModel.getValue();
  }

  @Override
  public final Function3<LayoutInflater, ViewGroup, Boolean, MovieDetailsBinding> createBindingInflater() {
    return this.bindingInflater;
  }

  @Override
  public final void initViews() {
    // The loader is suspended until the lifecycle reaches STARTED, so it runs only after the
    // callback and the listeners below have been set up.
    LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new MovieDetailsLoader(this, null));
    boolean fromDeepLink = getNavArgs().fromDeepLink;
    // Passing this as the lifecycle owner removes the callback when the fragment is destroyed; the
    // deep-link flag from the arguments goes to the callback.
    requireActivity().getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(fromDeepLink, this));
    MovieDetailsBinding binding = getBinding();
    // The play button takes the initial focus.
    binding.playButton.requestFocus();
    binding.addToFavoriteButton.setOnClickListener(new DispatchClickListener(this, 2));
    // shrink collapses the extended favourite button so that it shows only its icon.
    binding.addToFavoriteButton.shrink();
    binding.playButton.setOnClickListener(new FragmentClickListener(this, 0));
    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
    scope.launchWhenStarted(new MovieDetailsStateCollector(this, null));
    scope.launchWhenStarted(new MovieTitleCollector(this, null));
  }

  /**
   * Static form of getBinding that takes the fragment as an argument.
   */
  public static final MovieDetailsBinding bindingOf(MovieDetailsFragment fragment) {
    return fragment.getBinding();
  }

  @Override
  public final MovieDetailViewModel createViewModel() {
    return getViewModel();
  }

  /** The injected data store, under the name the details loader reads. */
  public final AppDataStore getDataStore() {
    return this.appDataStore;
  }
}
