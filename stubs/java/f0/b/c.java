// Stands in for dagger.internal.Factory under its shortened name f0.b.c.
package f0.b;

import dagger.internal.Factory;

/**
 * A Dagger provider of one binding.
 */
public interface c<T> extends Factory<T> {
}
