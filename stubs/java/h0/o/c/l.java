// Stands in for kotlin.jvm.internal.Ref.ObjectRef under its shortened name h0.o.c.l.
package h0.o.c;

/**
 * Mutable holder for one value shared with a listener.
 */
public final class l<T> {
    public T f;
}
