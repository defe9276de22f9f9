/*
 * Builds the app's singleton dependency graph and injects App the first time onCreate runs. The
 * component manager creates SingletonCImpl, with this application as its context, when the
 * component is first asked for. The injected flag keeps a repeated onCreate from injecting twice.
 */
package di;

import android.app.Application;

import app.di.AppInjector;
import app.di.SingletonCImpl;

import com.cyleto.zmtv.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The application base that Hilt would generate for App: it holds the singleton component and
 * injects App before App's own onCreate runs.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The lambda runs only when the component is first requested, not when the field is set.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> new SingletonCImpl(new ApplicationContextModule(BaseApplication.this)));

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection happens before super.onCreate, so App's fields are already set when App's own
    // onCreate continues after calling this one. The cast holds only while App extends this class.
    if (!injected) {
      injected = true;
      ((AppInjector) generatedComponent()).inject((App) this);
    }
    super.onCreate();
  }
}
