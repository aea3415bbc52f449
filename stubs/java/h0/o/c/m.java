// Stands in for kotlin.jvm.internal.Reflection under its shortened name h0.o.c.m.
package h0.o.c;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

/**
 * Reflection helpers that compiled Kotlin code calls, handed on to Reflection.
 */
public final class m {

    private m() {
    }

    /** Reflection.getOrCreateKotlinClass. */
    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    /** Reflection.property1. */
    public static KProperty1 a(PropertyReference1 property) {
        return Reflection.property1(property);
    }
}
