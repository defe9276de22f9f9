/*
 * A one-method contract; the component's implementation performs the live settings pane's
 * injection.
 */
package livepreferences;

/**
 * Injects the settings' live pane; FragmentComponentImpl implements it (the pane takes nothing).
 */
public interface LivePreferencesFragmentInjector {
    void injectLivePreferencesFragment();
}
