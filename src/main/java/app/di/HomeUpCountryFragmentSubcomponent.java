package app.di;

import app.home.qr.HomeUpCountryFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent through which HomeUpCountryFragment gets its members injected.
 */
public interface HomeUpCountryFragmentSubcomponent extends AndroidInjector<HomeUpCountryFragment> {
	/**
	 * Builds the injector that fills one HomeUpCountryFragment's members.
	 */
	public interface Factory extends AndroidInjector.Factory<HomeUpCountryFragment> {
	}
}
