// Pass-through to kotlin.text.StringsKt: the string helpers the code calls.
package text;

import java.util.List;

import kotlin.text.StringsKt;

public final class Strings {
    private Strings() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
