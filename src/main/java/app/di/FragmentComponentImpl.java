/*
 * Fragment-level component that fills fragments' fields from the singleton component's providers
 * and hands out the ViewModel factory of its parent view-model component. Each inject method
 * writes straight into public fields of the given fragment, calling the matching provider's get()
 * once per field. Injection therefore has to run before the fragment reads those fields. The
 * no-argument methods and the SeriesPlayerFragment method have empty bodies and leave their
 * fragments untouched.
 */
package app.di;

import com.cyleto.ui.account.AccountFragment;
import com.cyleto.ui.live.LiveFragment;
import com.cyleto.ui.vod.movies.detail.MovieDetailsFragment;
import com.cyleto.ui.vod.movies.main.MainMoviesFragment;
import com.cyleto.ui.vod.movies.search.MoviesSearchFragment;
import com.cyleto.ui.vod.series.detail.SeriesDetailsFragment;
import com.cyleto.ui.vod.series.main.MainSeriesFragment;
import com.cyleto.ui.vod.series.player.SeriesPlayerFragment;
import com.cyleto.ui.vod.series.search.SeriesSearchFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentComponentBase {
  public final SingletonCImpl singletonCImpl;

  public final ViewModelCImpl viewModelCImpl;

  @Override
  public void inject(MainSeriesFragment instance) {
    // Both values come from providers held by SingletonCImpl; this component stores nothing
    // besides its two parents.
    instance.glide = singletonCImpl.glideProvider.get();
    instance.dataStore = singletonCImpl.dataStoreProvider.get();
  }

  @Override
  public void injectSeriesDetailsFragment(SeriesDetailsFragment instance) {
    instance.glide = singletonCImpl.glideProvider.get();
    instance.dataStore = singletonCImpl.dataStoreProvider.get();
  }

  @Override
  public void injectMovieDetailsFragment(MovieDetailsFragment instance) {
    // This fragment receives the same two dependencies under the names appDataStore and
    // imageLoader.
    instance.appDataStore = singletonCImpl.dataStoreProvider.get();
    instance.imageLoader = singletonCImpl.glideProvider.get();
  }

  @Override
  public void injectFragment(AccountFragment instance) {
    // The account screen receives only the key-login preferences, through its sharedPreferences
    // field.
    instance.sharedPreferences = singletonCImpl.keyLoginPrefsProvider.get();
  }

  @Override
  public void inject(LiveFragment instance) {
    instance.glide = singletonCImpl.glideProvider.get();
    instance.keyLoginPrefs = singletonCImpl.keyLoginPrefsProvider.get();
  }

  @Override
  public void injectSeriesSearchFragment(SeriesSearchFragment instance) {
    instance.glide = singletonCImpl.glideProvider.get();
  }

  @Override
  public void injectMoviesSearchFragment(MoviesSearchFragment instance) {
    instance.glide = singletonCImpl.glideProvider.get();
  }

  @Override
  public void injectMainMoviesFragment(MainMoviesFragment instance) {
    instance.glide = singletonCImpl.glideProvider.get();
    instance.dataStore = singletonCImpl.dataStoreProvider.get();
  }

  public FragmentComponentImpl(SingletonCImpl singletonCImpl, ViewModelCImpl viewModelCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.viewModelCImpl = viewModelCImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates to the parent component, which builds a new factory on every call instead of
    // caching one.
    return viewModelCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public void injectSeriesPlayerFragment(SeriesPlayerFragment instance) {
  }

  @Override
  public void injectLoginFragment() {
  }

  @Override
  public void injectAllMoviesFragment() {
  }

  @Override
  public void injectSeriesEpisodesFragment() {
  }

  @Override
  public void injectAccountPreferencesFragment() {
  }

  @Override
  public void injectPreferencesFragment() {
  }

  @Override
  public void injectMainPreferencesFragment() {
  }

  @Override
  public void injectVodPreferencesFragment() {
  }

  /**
   * BaseInjectedFragment reaches this no-argument inject() through FragmentInjector on first
   * attach. The body is empty, so those fragments get no fields from here.
   */
  @Override
  public void inject() {
  }

  @Override
  public void injectLivePreferencesFragment() {
  }
}
