package app.di;

import com.gartanex.tapandgo.ui.bus_stop.BusStopActivity;

/**
 * Subcomponent through which a BusStopActivity instance gets its members injected.
 */
public interface BusStopActivitySubcomponent extends f0.a.a<BusStopActivity> {
	/**
	 * Factory for the subcomponent that injects BusStopActivity.
	 */
	public interface Factory extends f0.a.a.a_2<BusStopActivity> {
	}
}
