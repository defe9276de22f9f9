/*
 * Builder for the activity-level component. It holds the singleton and retained components and
 * records the activity passed to activity(). build() then creates the component.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityCImpl implements ActivityComponentBuilder {
  public final SingletonCImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public Activity activity;

  public ActivityCImpl(
      SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ActivityCImpl activity(Activity activity) {
    this.activity = activity;
    return this;
  }

  @Override
  public ActivityComponent build() {
    // Each call returns a new ViewModelCImpl made from the two parent components. ViewModelCImpl
    // extends ViewModelComponentBase, which implements ActivityComponent.
    return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
  }
}
