package app.di;

import android.app.Activity;

/**
 * The constructor sets only the two parent components; activity stays null until assigned.
 */
public final class ActivityCImpl implements pe.a_2 {
  public final SingletonCImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public Activity activity;

  public ActivityCImpl(
      SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }
}
