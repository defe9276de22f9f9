/*
 * Holds process-wide static state: one shared Sentinel marker instance and a mutable
 * KeyEventInterceptor reference.
 */
package app.core;

import base.AppBase;

import com.cyleto.ui.base.KeyEventInterceptor;

public class AppHolder extends AppBase {
    public static final Sentinel sentinel = new Sentinel();

    public static KeyEventInterceptor currentKeyHandler;

    public static final class Sentinel {
    }
}
