package app.di;

/**
 * The parent references are stored as given; fragment is not set by the constructor and stays null
 * until assigned.
 */
public final class FragmentCImpl implements pe.c_2 {
  public final SingletonCImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public final ViewModelCImpl viewModelCImpl;

  public androidx.fragment.app.o_2 fragment;

  public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
      ViewModelCImpl viewModelCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.viewModelCImpl = viewModelCImpl;
  }
}
