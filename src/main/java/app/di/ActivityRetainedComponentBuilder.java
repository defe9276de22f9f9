package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Holds only the singleton component; each build() makes a new retained component.
 */
public final class ActivityRetainedComponentBuilder
    implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  public final SingletonCImpl singletonCImpl;

  public ActivityRetainedComponentBuilder(SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public ActivityRetainedComponent build() {
    return new ActivityRetainedCImpl(singletonCImpl);
  }
}
