/*
 * A one-method contract; the component's implementation performs the login screen's injection.
 */
package login;

/**
 * Injects the login screen; FragmentComponentImpl implements it (the screen takes nothing).
 */
public interface LoginFragmentInjector {
    void injectLoginFragment();
}
