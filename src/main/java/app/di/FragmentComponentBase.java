/*
 * Abstract fragment-component type that gathers the per-screen injector interfaces, the Hilt
 * FragmentComponent and the default ViewModel factory entry point under one class. This lets a
 * single FragmentComponentImpl be cast to whichever of them a fragment asks for;
 * BaseInjectedFragment, for one, casts its generated component to FragmentInjector. The class
 * declares no members. Every method these interfaces add has to be implemented in
 * FragmentComponentImpl, since that class is final and extends this one.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import app.ui.account.InjectionListener;
import dagger.hilt.android.components.FragmentComponent;
import app.movies.AllMoviesReadyListener;
import app.ui.base.AccountFragmentEntryPoint;
import episodes.SeriesEpisodesFragmentInjector;
import app.live.events.LiveFragmentInjector;
import app.ui.fragment.MainSeriesFragmentInjector;
import app.ui.hilt.MoviesFragmentInjector;
import livepreferences.LivePreferencesFragmentInjector;
import login.LoginFragmentInjector;
import main.MainHiltEntryPoint;
import moviedetails.MovieDetailsFragmentInjector;
import app.navigation.FragmentInjector;
import preferences.PreferencesFragmentInjector;
import search.MoviesSearchFragmentInjector;
import seriesdetails.SeriesDetailsFragmentInjector;
import seriessearch.SeriesSearchFragmentInjector;
import series.SeriesFragmentComponent;
import vodpreferences.VodPreferencesFragmentInjector;

public abstract class FragmentComponentBase
    implements 
        AccountFragmentEntryPoint,
        LiveFragmentInjector,
        LoginFragmentInjector,
        AllMoviesReadyListener,
        MovieDetailsFragmentInjector,
        MoviesFragmentInjector,
        MoviesSearchFragmentInjector,
        FragmentInjector,
        SeriesEpisodesFragmentInjector,
        MainSeriesFragmentInjector,
        SeriesDetailsFragmentInjector,
        SeriesFragmentComponent,
        FragmentComponent,
        SeriesSearchFragmentInjector,
        InjectionListener,
        PreferencesFragmentInjector,
        MainHiltEntryPoint,
        VodPreferencesFragmentInjector,
        LivePreferencesFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent
{

}
