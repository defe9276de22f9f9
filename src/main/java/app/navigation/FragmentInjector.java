/*
 * Single no-argument inject() that BaseInjectedFragment calls on first attach.
 */
package app.navigation;

public interface FragmentInjector {
    void inject();
}
