package app.di;

import app.home.qr.HomeUpCountryFragment;

/**
 * Subcomponent through which HomeUpCountryFragment gets its members injected.
 */
public interface HomeUpCountryFragmentSubcomponent extends f0.a.a<HomeUpCountryFragment> {
	public interface Factory extends f0.a.a.a_2<HomeUpCountryFragment> {
	}
}
