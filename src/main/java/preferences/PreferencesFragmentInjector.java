/*
 * Declares one injection method that takes no argument.
 */
package preferences;

/**
 * Injects the settings screen; FragmentComponentImpl implements it (the screen takes nothing).
 */
public interface PreferencesFragmentInjector {
    void injectPreferencesFragment();
}
