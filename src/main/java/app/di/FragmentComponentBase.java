package app.di;

import app.ui.account.InjectionListener;
import app.movies.AllMoviesReadyListener;
import app.navigation.FragmentInjector;

/**
 * Collects every fragment injector interface so one FragmentComponentImpl serves all fragments. A
 * new fragment needs its injector listed here and a method in FragmentComponentImpl; many of those
 * methods are empty, so those fragments receive nothing.
 */
public abstract class FragmentComponentBase
    implements 
        AllMoviesReadyListener,
        FragmentInjector,
        InjectionListener,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{

}
