package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Each inject method writes straight into the fragment's public fields from the singleton
 * providers; methods with empty bodies set nothing.
 */
public final class FragmentComponentImpl extends FragmentComponentBase {
  public final SingletonCImpl singletonCImpl;

  public final ViewModelCImpl viewModelCImpl;

  public FragmentComponentImpl(SingletonCImpl singletonCImpl, ViewModelCImpl viewModelCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.viewModelCImpl = viewModelCImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates to the view-model component, so each call builds a new key set and builder.
    return viewModelCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public void onReady() {
  }

  @Override
  public void injectAccountPreferencesFragment() {
  }

  /**
   * Satisfies FragmentInjector, but this implementation sets no fields.
   */
  @Override
  public void inject() {
  }
}
