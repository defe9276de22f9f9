/*
 * Abstract type with no members that combines the ViewModel component interface and the
 * ViewModel-factories entry point interface.
 */
package app.di;

public abstract class ServiceComponentBase implements dagger.hilt.android.components.ViewModelComponent,
    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
