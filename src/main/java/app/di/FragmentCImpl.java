/*
 * Builder for FragmentComponentImpl. ViewModelCImpl.fragmentComponentBuilder() constructs it with
 * the three parent components. It records the fragment from fragment(), and build() then creates
 * the component.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentCImpl implements FragmentComponentBuilder {
  public final SingletonCImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public final ViewModelCImpl viewModelCImpl;

  public Fragment fragment;

  public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
      ViewModelCImpl viewModelCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.viewModelCImpl = viewModelCImpl;
  }

  @Override
  public FragmentCImpl fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public FragmentComponent build() {
    // Each call makes a new component from only the singleton component and the view-model
    // component.
    return new FragmentComponentImpl(singletonCImpl, viewModelCImpl);
  }
}
