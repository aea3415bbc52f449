// Stands in for kotlin.jvm.internal.Intrinsics under its shortened name h0.o.c.g_2.
package h0.o.c;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks and helpers that compiled Kotlin code calls, handed on to Intrinsics.
 */
public final class g_2 {

    private g_2() {
    }

    /** Intrinsics.throwParameterIsNullException, which is private in the real class. */
    public static void a(String paramName) {
        throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
    }

    /** Intrinsics.checkExpressionValueIsNotNull. */
    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** Intrinsics.areEqual. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.throwNpe. */
    public static void a() {
        Intrinsics.throwNpe();
    }
}
