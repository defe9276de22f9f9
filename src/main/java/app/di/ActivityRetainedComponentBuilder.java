package app.di;

/**
 * Holds only the singleton component and declares no building steps of its own.
 */
public final class ActivityRetainedComponentBuilder implements pe.b_2 {
  public final SingletonCImpl singletonCImpl;

  public ActivityRetainedComponentBuilder(SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }
}
