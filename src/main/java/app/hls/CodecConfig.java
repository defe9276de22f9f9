/*
 * Holds the allow-lists that PlayerFactory checks: SDK levels and package names that must both
 * match before the Amlogic codec selector is considered.
 */
package app.hls;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CodecConfig {

    public static final List<Integer> sdkVersions = CollectionsKt.listOf(
            22
    );
    public static final List<String> packageNames = CollectionsKt.listOf(
            new String[]{
                    "com.istar.onlinetv",
                    "com.sumer.sumertv"
            }
    );

    public static final CodecConfig instance = null;
}
