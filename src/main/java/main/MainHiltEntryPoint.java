/*
 * A one-method contract; the component's implementation performs the main settings pane's
 * injection.
 */
package main;

/**
 * Injects the settings' main pane; FragmentComponentImpl implements it (the pane takes nothing).
 */
public interface MainHiltEntryPoint {
    void injectMainPreferencesFragment();
}
