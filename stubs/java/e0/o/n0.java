// Stands in for androidx.lifecycle.ViewModel under its shortened name e0.o.n0.
package e0.o;

import androidx.lifecycle.ViewModel;

/**
 * Base class of the Java view models.
 */
public abstract class n0 extends ViewModel {
}
