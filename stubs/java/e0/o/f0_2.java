// Stands in for androidx.lifecycle.Observer under its shortened name e0.o.f0_2.
package e0.o;

import androidx.lifecycle.Observer;

/**
 * An Observer whose implementations receive each change in a(T).
 */
public interface f0_2<T> extends Observer<T> {

    void a(T t);

    @Override
    default void onChanged(T t) {
        a(t);
    }
}
