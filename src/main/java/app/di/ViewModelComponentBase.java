/*
 * Abstract type with no members that merges ActivityInjector, ActivityComponent, and the activity
 * ViewModel-factory and fragment-builder entry points. ViewModelCImpl extends it.
 */
package app.di;

public abstract class ViewModelComponentBase
    implements
        ActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{
}
