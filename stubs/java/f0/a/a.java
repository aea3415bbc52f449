// Stands in for dagger.android.AndroidInjector under its shortened name f0.a.a.
package f0.a;

import dagger.android.AndroidInjector;

/**
 * Injector of one activity or fragment type; a_2 stands in for AndroidInjector.Factory.
 */
public interface a<T> extends AndroidInjector<T> {

    interface a_2<T> extends AndroidInjector.Factory<T> {
    }
}
