// Stands in for timber.log.Timber under its shortened name m0.a.a.d.
package m0.a.a;

import timber.log.Timber;

/**
 * Log calls, handed on to Timber.
 */
public final class d {

    private d() {
    }

    /** Timber.d. */
    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    /** Timber.e. */
    public static void b(String message, Object... args) {
        Timber.e(message, args);
    }

    /** Timber.i. */
    public static void c(String message, Object... args) {
        Timber.i(message, args);
    }
}
