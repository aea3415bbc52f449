package app.di;

import app.home.qr.HomeUpCountryFragment;

/**
 * Despite its name, this subcomponent injects HomeUpCountryFragment.
 */
public interface WorkerSubcomponent extends f0.a.a<HomeUpCountryFragment> {
	public interface Builder extends f0.a.a.a_2<HomeUpCountryFragment> {
	}
}
