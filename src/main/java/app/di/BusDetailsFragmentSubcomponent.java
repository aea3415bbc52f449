package app.di;

import app.busdetails.BusDetailsFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent through which BusDetailsFragment gets its members injected.
 */
public interface BusDetailsFragmentSubcomponent extends AndroidInjector<BusDetailsFragment> {
	/**
	 * Builds the injector that fills one BusDetailsFragment's members.
	 */
	public interface Factory extends AndroidInjector.Factory<BusDetailsFragment> {
	}
}
