// Stands in for kotlin.text.StringsKt under its shortened name h0.s.f.
package h0.s;

import kotlin.text.StringsKt;

/**
 * String helpers that compiled Kotlin code calls, handed on to StringsKt.
 */
public final class f {

    private f() {
    }

    /** StringsKt.trim. */
    public static CharSequence b(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** StringsKt.indexOf$default: the last argument is the default-argument mask, which is not needed. */
    public static int a(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }
}
