/*
 * Builds a new Throwable around a caught one through target, a reflective Constructor. kind picks
 * the argument shape: (message, cause), (cause), (message) plus initCause, or none plus initCause.
 * Any failure while building yields null.
 */
package unnamed

import java.lang.reflect.Constructor

class ThrowableFactory(
        val kind: Int,
        val target: Any
) : Function1<Throwable, Throwable?> {

    override fun invoke(e: Throwable): Throwable? = when (kind) {
        0 -> runCatching { (target as Constructor<*>).newInstance(e.message, e) as Throwable }.getOrNull()
        1 -> runCatching { (target as Constructor<*>).newInstance(e) as Throwable }.getOrNull()
        // If the constructor already set a cause, initCause throws IllegalStateException;
        // runCatching turns that into null as well.
        2 -> runCatching { ((target as Constructor<*>).newInstance(e.message) as Throwable).apply { initCause(e) } }.getOrNull()
        3 -> runCatching { ((target as Constructor<*>).newInstance() as Throwable).apply { initCause(e) } }.getOrNull()
        else -> throw NullPointerException()
    }
}
