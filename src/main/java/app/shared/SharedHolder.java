/*
 * Holds one shared Helper, created when the class is first loaded, and a NONE constant set to
 * null.
 */
package app.shared;

import common.Helper;

public final class SharedHolder {
    public static final SharedHolder NONE = null;
    public static final Helper helper = new Helper();
}
