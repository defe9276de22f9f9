/*
 * Implemented by the activity component; BaseActivity.inject casts the component to this type
 * before calling it.
 */
package app.di;

/**
 * Injects MainActivity; BaseActivity calls it once, when the activity's context is available.
 */
public interface ActivityInjector {
  void injectActivity();
}
