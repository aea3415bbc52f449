package app.di;

import app.busdetails.BusDetailsFragment;

/**
 * Subcomponent through which BusDetailsFragment gets its members injected.
 */
public interface BusDetailsFragmentSubcomponent extends f0.a.a<BusDetailsFragment> {
	public interface Factory extends f0.a.a.a_2<BusDetailsFragment> {
	}
}
