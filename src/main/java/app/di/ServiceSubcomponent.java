package app.di;

import app.busdetails.BusDetailsFragment;

/**
 * Despite its name, this subcomponent injects BusDetailsFragment.
 */
public interface ServiceSubcomponent extends f0.a.a<BusDetailsFragment> {
	public interface Builder extends f0.a.a.a_2<BusDetailsFragment> {
	}
}
