/*
 * Activity base that lazily creates one component manager and uses it to inject the activity a
 * single time. It also routes view-model creation through a factory that consults that component.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The activity base that Hilt would generate for MainActivity: it builds the activity component,
 * injects once the context is available, and hands view models out through the component's
 * factory.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  protected BaseActivity() {
    // The listener fires inside ComponentActivity's onCreate, so injected members are ready once a
    // subclass's super.onCreate returns.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field lets most calls skip the lock, and the second check inside it stops two
    // threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag turns repeated calls into no-ops; the component must implement ActivityInjector, or
    // the cast throws.
    if (!injected) {
      injected = true;
      ((ActivityInjector) generatedComponent()).injectActivity();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models the component does not know fall back to the default factory passed in.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
