package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.api.ContentApi;
import app.data.repository.LiveRepository;
import app.datastore.AppDataStore;
import app.datastore.AppDataStoreImpl;
import app.dispatch.DispatcherProvider;
import app.text.TextValue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cyleto.data.db.objectbox.model.vod.movie.ObjectBoxCwMovieStore;
import com.cyleto.data.db.objectbox.model.vod.series.ObjectBoxCwSeriesStore;
import com.cyleto.data.remote.network.retrofit.ResponseService;
import com.cyleto.data.remote.network.retrofit.ResponseServiceProvider;
import com.cyleto.zmtv.App;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import java.io.File;
import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import movierepository.MovieRepository;
import movierepository.MovieRepositoryImpl;

import moviesdomain.MoviesUseCase;

import data.series.SeriesRepositoryImpl;

import usecase.SeriesUseCase;

import vod.api.SeriesRepository;

import network.NetworkApi;
import network.NetworkRepository;

import repository.utils.AppDispatchers;

import work.AppWorkerFactory;

/**
 * The application-wide component: one instance of each shared dependency, handed to the
 * fragments, view models and workers that the other components build.
 */
public final class SingletonCImpl extends ActivityRetainedComponentBase {
  public final ApplicationContextModule applicationContextModule;

  public final SingletonCImpl singletonCImpl = this;

  public final Provider<RequestManager> glideProvider;

  public final Provider<AppDataStore> dataStoreProvider;

  /** The stored key-login text, kept in the app's shared preferences. */
  public final Provider<TextValue> keyLoginPrefsProvider;

  public final Provider<AppDispatchers> dispatchersProvider;

  public final Provider<ResponseService> responseServiceProvider;

  /** Login, configuration and host update. */
  public final Provider<NetworkApi> networkApiProvider;

  /** Live categories, channels, sub-categories, favourites and channel order. */
  public final Provider<ContentApi> liveRepositoryProvider;

  /** Movie pages, details, search and continue watching (kept on the device). */
  public final Provider<MovieRepository> movieRepositoryProvider;

  public final Provider<MoviesUseCase> moviesUseCaseProvider;

  /** Series pages, seasons, search and continue watching (kept on the device). */
  public final Provider<SeriesRepository> seriesRepositoryProvider;

  public final Provider<SeriesUseCase> seriesUseCaseProvider;

  public SingletonCImpl(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    this.glideProvider = DoubleCheck.provider(() -> Glide.with(context()));
    this.dataStoreProvider = DoubleCheck.provider(() -> new AppDataStoreImpl(context()));
    this.keyLoginPrefsProvider = DoubleCheck.provider(() -> new PreferenceText(
        context().getSharedPreferences("key_login_prefs", Context.MODE_PRIVATE), "key_login"));
    this.dispatchersProvider = DoubleCheck.provider(DispatcherProvider::new);
    this.responseServiceProvider = DoubleCheck.provider(ResponseServiceProvider.INSTANCE::getResponseService);
    this.networkApiProvider = DoubleCheck.provider(() -> new NetworkRepository(responseServiceProvider.get()));
    this.liveRepositoryProvider = DoubleCheck.provider(
        () -> new LiveRepository(responseServiceProvider.get(), context()));
    this.movieRepositoryProvider = DoubleCheck.provider(() -> new MovieRepositoryImpl(responseServiceProvider.get(),
        new ObjectBoxCwMovieStore(new File(context().getFilesDir(), "continue-watching"))));
    this.moviesUseCaseProvider = DoubleCheck.provider(() -> new MoviesUseCase(movieRepositoryProvider.get()));
    this.seriesRepositoryProvider = DoubleCheck.provider(() -> new SeriesRepositoryImpl(responseServiceProvider.get(),
        new ObjectBoxCwSeriesStore(new File(context().getFilesDir(), "continue-watching-series"))));
    this.seriesUseCaseProvider = DoubleCheck.provider(() -> new SeriesUseCase(seriesRepositoryProvider.get()));
  }

  public Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  @Override
  public void inject(App app) {
    app.workerFactory = new AppWorkerFactory(moviesUseCaseProvider.get(), seriesUseCaseProvider.get(),
        dataStoreProvider.get());
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new app.di.ActivityRetainedComponentBuilder(singletonCImpl);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  /** A text value stored under one key of a preferences file. */
  public static final class PreferenceText extends TextValue {
    private final SharedPreferences prefs;
    private final String key;

    public PreferenceText(SharedPreferences prefs, String key) {
      this.prefs = prefs;
      this.key = key;
    }

    @Override
    public void setText(String text) {
      prefs.edit().putString(key, text).apply();
    }

    @Override
    public String getText() {
      return prefs.getString(key, "");
    }
  }
}
