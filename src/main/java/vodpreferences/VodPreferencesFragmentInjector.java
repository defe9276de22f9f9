/*
 * Declares one no-argument injection call for the settings' VOD pane.
 */
package vodpreferences;

/**
 * Injects the settings' VOD pane; FragmentComponentImpl implements it (the pane takes nothing).
 */
public interface VodPreferencesFragmentInjector {
    void injectVodPreferencesFragment();
}
