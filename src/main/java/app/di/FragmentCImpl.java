package app.di;

import androidx.fragment.app.Fragment;

import app.live.events.LiveFragmentInjector;
import app.movies.AllMoviesReadyListener;
import app.navigation.FragmentInjector;
import app.ui.account.InjectionListener;
import app.ui.base.AccountFragmentEntryPoint;
import app.ui.fragment.MainSeriesFragmentInjector;
import app.ui.hilt.MoviesFragmentInjector;

import com.cyleto.ui.account.AccountFragment;
import com.cyleto.ui.vod.movies.detail.MovieDetailsFragment;
import com.cyleto.ui.vod.movies.main.MainMoviesFragment;
import com.cyleto.ui.vod.movies.search.MoviesSearchFragment;
import com.cyleto.ui.vod.series.main.MainSeriesFragment;
import com.cyleto.ui.live.LiveFragment;
import com.cyleto.ui.vod.series.detail.SeriesDetailsFragment;
import com.cyleto.ui.vod.series.player.SeriesPlayerFragment;
import com.cyleto.ui.vod.series.search.SeriesSearchFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import series2.SeriesFragmentComponent;

import search.MoviesSearchFragmentInjector;

import seriesdetails.SeriesDetailsFragmentInjector;

import seriessearch.SeriesSearchFragmentInjector;

/**
 * The parent references are stored as given; fragment is not set by the constructor and stays null
 * until assigned.
 */
public final class FragmentCImpl implements FragmentComponentBuilder {
  public final SingletonCImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public final ViewModelCImpl viewModelCImpl;

  public Fragment fragment;

  public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
      ViewModelCImpl viewModelCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.viewModelCImpl = viewModelCImpl;
  }

  @Override
  public FragmentCImpl fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public FragmentComponent build() {
    // FragmentComponentImpl waits in build/pending.txt for the screens it injects; until it
    // compiles, fragments get InBuildFragmentComponent (then: new FragmentComponentImpl(...)).
    return new InBuildFragmentComponent(singletonCImpl, viewModelCImpl);
  }

  /**
   * The fragment component for the screens in the build: it hands out the view-model factory and
   * injects the fragments in the build (the account screen gets its key-login value, the movies and
   * series homes and the movie and series details their image loader and data store, the movie and series search their image loader, the live screen its image
   * loader and key-login value; the others set nothing).
   */
  public static final class InBuildFragmentComponent implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, AllMoviesReadyListener,
      FragmentInjector, InjectionListener, AccountFragmentEntryPoint, MoviesFragmentInjector, MainSeriesFragmentInjector,
      LiveFragmentInjector, app.movies.detail.FragmentInjector, SeriesFragmentComponent,
      SeriesDetailsFragmentInjector, MoviesSearchFragmentInjector, SeriesSearchFragmentInjector {
    private final SingletonCImpl singletonCImpl;

    private final ViewModelCImpl viewModelCImpl;

    InBuildFragmentComponent(SingletonCImpl singletonCImpl, ViewModelCImpl viewModelCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.viewModelCImpl = viewModelCImpl;
    }

    @Override
    public void injectFragment(AccountFragment instance) {
      instance.sharedPreferences = singletonCImpl.keyLoginPrefsProvider.get();
    }

    @Override
    public void injectMainMoviesFragment(MainMoviesFragment fragment) {
      fragment.glide = singletonCImpl.glideProvider.get();
      fragment.dataStore = singletonCImpl.dataStoreProvider.get();
    }

    @Override
    public void inject(MainSeriesFragment fragment) {
      fragment.glide = singletonCImpl.glideProvider.get();
      fragment.dataStore = singletonCImpl.dataStoreProvider.get();
    }

    @Override
    public void inject(LiveFragment fragment) {
      fragment.glide = singletonCImpl.glideProvider.get();
      fragment.keyLoginPrefs = singletonCImpl.keyLoginPrefsProvider.get();
    }

    @Override
    public void inject(MovieDetailsFragment fragment) {
      fragment.imageLoader = singletonCImpl.glideProvider.get();
      fragment.playbackSettings = singletonCImpl.dataStoreProvider.get();
    }

    @Override
    public void injectSeriesPlayerFragment(SeriesPlayerFragment fragment) {
    }

    @Override
    public void injectSeriesDetailsFragment(SeriesDetailsFragment instance) {
      instance.glide = singletonCImpl.glideProvider.get();
      instance.dataStore = singletonCImpl.dataStoreProvider.get();
    }

    @Override
    public void injectMoviesSearchFragment(MoviesSearchFragment fragment) {
      fragment.glide = singletonCImpl.glideProvider.get();
    }

    @Override
    public void injectSeriesSearchFragment(SeriesSearchFragment fragment) {
      fragment.glide = singletonCImpl.glideProvider.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return viewModelCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void onReady() {
    }

    @Override
    public void inject() {
    }

    @Override
    public void injectAccountPreferencesFragment() {
    }
  }
}
