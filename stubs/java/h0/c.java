// Stands in for kotlin.Lazy under its shortened name h0.c.
package h0;

import kotlin.Lazy;

/**
 * A value computed on first use; e0.w.v.a(Function0) creates it.
 */
public interface c<T> extends Lazy<T> {
}
