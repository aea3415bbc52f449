// Stands in for kotlin.reflect.KProperty under its shortened name h0.q.e.
package h0.q;

import kotlin.reflect.KProperty;

/**
 * Element type of the delegated-property metadata arrays.
 */
public interface e extends KProperty {
}
