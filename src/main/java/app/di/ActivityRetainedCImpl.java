/*
 * Activity-retained component. It hands out new activity component builders that share its
 * singleton component and itself. It also serves one lifecycle object, made the first time it is
 * asked for.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedCImpl extends ActivityComponentBase {
  public final SingletonCImpl singletonCImpl;

  /**
   * Self reference handed to child builders so they reach this same retained component.
   */
  public final ActivityRetainedCImpl activityRetainedCImpl = this;

  /**
   * DoubleCheck keeps the first object the SwitchingProvider makes, so every later get() on this
   * component returns that same lifecycle.
   */
  public Provider provider;

  public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
    // SwitchingProvider builds a new object on every get(); getActivityRetainedLifecycle() returns whatever this provider
    // yields.
    this.provider = DoubleCheck.provider(new SwitchingProvider<>());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // A fresh builder per call; nothing is cached here.
    return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) provider.get();
  }

  public static final class SwitchingProvider<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
    }
  }
}
