/*
 * Implemented by the component; PreferenceFragmentBase calls it on first attach.
 */
package app.ui.account;

public interface InjectionListener {
    void injectAccountPreferencesFragment();
}
