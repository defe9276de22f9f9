/*
 * Maps fully qualified view-model class names to creators. The factory looks a view model up by
 * its class name, so each key must match the class exactly. Each creator makes a new view model on
 * every call, taking repositories, use cases, dispatchers and the data store from the singleton
 * component.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.cyleto.ui.live.LiveViewModel;
import com.cyleto.ui.viewmodels.live.subcategory.SubcategoryViewModel;
import com.cyleto.ui.viewmodels.main.MainViewModel;
import com.cyleto.ui.viewmodels.vod.series.all.AllSeriesViewModel;
import com.cyleto.ui.viewmodels.vod.series.search.SeriesSearchViewModel;
import com.cyleto.ui.vod.series.main.MainSeriesViewModel;
import com.cyleto.zina.tv.preferences.screens.live.LivePreferencesViewModel;
import com.cyleto.ui.viewmodels.vod.movies.all.AllMoviesViewModel;
import com.cyleto.ui.viewmodels.vod.movies.search.MoviesSearchViewModel;
import com.cyleto.ui.vod.movies.detail.MovieDetailViewModel;
import com.cyleto.ui.vod.movies.main.MainMoviesViewModel;
import com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel;
import com.cyleto.zina.tv.preferences.screens.vod.VodPreferencesViewModel;

import com.cyleto.ui.vod.series.detail.FavoriteApi;
import com.cyleto.ui.vod.series.detail.SeriesDetailsServices;
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import usecase.MoviesUseCases;

/**
 * The view-model component: for each class name in ViewModelCImpl's key set that has an entry
 * here, a provider that creates the view model with its dependencies from the singleton
 * component.
 */
public final class ViewModelComponentImpl extends ServiceComponentBase {
  public final SingletonCImpl singletonCImpl;

  public ViewModelComponentImpl(SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // The map is rebuilt on each call and holds lambdas, so no view model is created until one is
    // requested.
    Map<String, Provider<ViewModel>> map = new HashMap<>();
    // The lambdas capture this local, so every view model shares the singleton component's
    // instances.
    SingletonCImpl s = singletonCImpl;
    map.put("com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel",
        () -> new AccountPreferenceViewModel(s.dispatchersProvider.get()));
    // MainViewModel is the only one given the key-login text together with both the network and
    // live APIs.
    map.put("com.cyleto.ui.viewmodels.main.MainViewModel",
        () -> new MainViewModel(s.networkApiProvider.get(), s.liveRepositoryProvider.get(),
            s.dispatchersProvider.get(), s.dataStoreProvider.get(), s.keyLoginPrefsProvider.get()));
    // MoviesUseCases receives the same MoviesUseCase twice, since the provider always returns its
    // single instance.
    map.put("com.cyleto.ui.vod.movies.main.MainMoviesViewModel", () -> new MainMoviesViewModel(
        new MoviesUseCases(s.moviesUseCaseProvider.get(), s.moviesUseCaseProvider.get()), s.dispatchersProvider.get()));
    map.put("com.cyleto.ui.viewmodels.vod.movies.all.AllMoviesViewModel",
        () -> new AllMoviesViewModel(s.moviesUseCaseProvider.get(), s.dispatchersProvider.get()));
    map.put("com.cyleto.ui.viewmodels.vod.movies.search.MoviesSearchViewModel",
        () -> new MoviesSearchViewModel(s.moviesUseCaseProvider.get(), s.dispatchersProvider.get()));
    map.put("com.cyleto.ui.vod.movies.detail.MovieDetailViewModel", () -> new MovieDetailViewModel(
        s.moviesUseCaseProvider.get(), s.dispatchersProvider.get(), s.movieRepositoryProvider.get()));
    map.put("com.cyleto.ui.vod.series.main.MainSeriesViewModel",
        () -> new MainSeriesViewModel(s.seriesUseCaseProvider.get(), s.dispatchersProvider.get()));
    map.put("com.cyleto.ui.viewmodels.vod.series.all.AllSeriesViewModel",
        () -> new AllSeriesViewModel(s.seriesUseCaseProvider.get(), s.dispatchersProvider.get()));
    map.put("com.cyleto.ui.viewmodels.vod.series.search.SeriesSearchViewModel",
        () -> new SeriesSearchViewModel(s.seriesUseCaseProvider.get(), s.dispatchersProvider.get()));
    map.put("com.cyleto.zina.tv.preferences.screens.live.LivePreferencesViewModel",
        () -> new LivePreferencesViewModel(s.liveRepositoryProvider.get()));
    // LiveViewModel, SubcategoryViewModel, LivePreferencesViewModel and MainViewModel share one
    // LiveRepository, so its channel cache and saved orders are common to all of them.
    map.put("com.cyleto.ui.live.LiveViewModel",
        () -> new LiveViewModel(s.liveRepositoryProvider.get(), s.dispatchersProvider.get()));
    // VodPreferencesViewModel gets the movie and series repositories directly, the same instances
    // the use cases wrap.
    map.put("com.cyleto.zina.tv.preferences.screens.vod.VodPreferencesViewModel",
        () -> new VodPreferencesViewModel(s.movieRepositoryProvider.get(), s.seriesRepositoryProvider.get(),
            s.dataStoreProvider.get(), s.dispatchersProvider.get()));
    map.put("com.cyleto.ui.viewmodels.live.subcategory.SubcategoryViewModel",
        () -> new SubcategoryViewModel(s.liveRepositoryProvider.get()));
    // A new SeriesDetailsServices and FavoriteApi are made for each SeriesDetailsViewModel; only
    // the response service inside them is shared.
    map.put("com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel",
        () -> new SeriesDetailsViewModel(s.dispatchersProvider.get(), s.seriesRepositoryProvider.get(),
            new SeriesDetailsServices(new FavoriteApi(s.responseServiceProvider.get()))));
    return map;
  }
}
