/*
 * Component that ActivityCImpl builds for an activity. It produces the Hilt internal
 * factory-factory from three parts: the application, a fixed set of ViewModel class names and a
 * new ViewModelComponentBuilder. It also creates fragment component builders that share its
 * parents and itself.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class ViewModelCImpl extends ViewModelComponentBase {
  public final SingletonCImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public final ViewModelCImpl viewModelCImpl = this;

  public ViewModelCImpl(
      SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // The application comes from the singleton component's ApplicationContextModule. A null result
    // makes requireNonNull throw a NullPointerException with the given message.
    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule);
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
    // class names of the view models that get their factories from the component
    String[] remainingKeys = {"com.cyleto.ui.vod.movies.main.MainMoviesViewModel",
        "com.cyleto.ui.vod.series.main.MainSeriesViewModel", "com.cyleto.ui.viewmodels.main.MainViewModel",
        "com.cyleto.ui.viewmodels.vod.movies.detail.MovieDetailViewModel",
        "com.cyleto.ui.vod.movies.detail.MovieDetailViewModel",
        "com.cyleto.ui.viewmodels.vod.movies.search.MoviesSearchViewModel",
        "com.cyleto.ui.viewmodels.vod.series.detail.SeriesDetailViewModel",
        "com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel",
        "com.cyleto.ui.viewmodels.vod.series.search.SeriesSearchViewModel",
        "com.cyleto.ui.viewmodels.live.subcategory.SubcategoryViewModel",
        "com.cyleto.zina.tv.preferences.screens.vod.VodPreferencesViewModel"};
    // Six names are set directly and the eleven in remainingKeys fill slots 6 through 16, so 6 +
    // 11 = 17. Adding a name means changing 17 here and at the copyOf call, and 11 in the
    // arraycopy.
    Object[] keys = new Object[17];
    keys[0] = "com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel";
    keys[1] = "com.cyleto.ui.viewmodels.vod.movies.all.AllMoviesViewModel";
    keys[2] = "com.cyleto.ui.viewmodels.vod.series.all.AllSeriesViewModel";
    keys[3] = "com.cyleto.zina.tv.preferences.screens.live.LivePreferencesViewModel";
    keys[4] = "com.cyleto.ui.live.LiveViewModel";
    keys[5] = "com.cyleto.ui.security.screens.login.LoginViewModel";
    // Copies exactly 11 entries; if remainingKeys held fewer, arraycopy would throw
    // IndexOutOfBoundsException.
    System.arraycopy(remainingKeys, 0, keys, 6, 11);
    // copyOf with String[].class turns the Object[] into a String[]. The HashSet drops duplicates,
    // but the two MovieDetailViewModel names differ by package, so all 17 remain.
    Set<String> keySet = new HashSet<>(Arrays.asList(Arrays.copyOf(keys, 17, String[].class)));
    // A new builder tied to the same singleton and retained components is passed on every call, so
    // each call yields a separate factory.
    ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelComponentBuilder);
  }

  @Override
  public void injectActivity() {
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Passes this component itself, so the fragment component can delegate
    // getHiltInternalFactoryFactory() back here.
    return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, viewModelCImpl);
  }
}
