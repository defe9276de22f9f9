/*
 * The view-model factory calls this builder for each view model it creates. It stores a
 * SavedStateHandle through the chained setter, and each build returns a new ViewModelComponentImpl
 * over the shared singleton component.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;

/**
 * Builds the view-model component that HiltViewModelFactory asks for each time it creates one of
 * the view models named in ViewModelCImpl's key set.
 */
public final class ViewModelComponentBuilder
    implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public final SingletonCImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public SavedStateHandle savedStateHandle;

  public ViewModelComponentBuilder(SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // A new component per build means nothing here is kept at view-model scope; the dependencies
    // are still the singletons.
    return new ViewModelComponentImpl(singletonCImpl);
  }
}
