package app.di;

public final class ActivityRetainedCImpl extends ActivityComponentBase {
  public final SingletonCImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl = this;

  public bf.a_2 provider;

  public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
    // SwitchingProvider builds a new object on every get(); b() returns whatever this provider
    // yields.
    this.provider = te.a_2.a(new SwitchingProvider<>());
  }

  @Override
  public pe.a_2 a() {
    // Each call creates a new ActivityCImpl that shares this retained component.
    return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public me.a_2 b() {
    return (me.a_2) provider.get();
  }

  /**
   * Ignores T and always builds the same class, so the unchecked cast holds only where T is that
   * type.
   */
  public static final class SwitchingProvider<T> implements bf.a_2<T> {
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
    }
  }
}
