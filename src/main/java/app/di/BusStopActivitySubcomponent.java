package app.di;

import com.gartanex.tapandgo.ui.bus_stop.BusStopActivity;
import dagger.android.AndroidInjector;

/**
 * Subcomponent through which a BusStopActivity instance gets its members injected.
 */
public interface BusStopActivitySubcomponent extends AndroidInjector<BusStopActivity> {
	/**
	 * Factory for the subcomponent that injects BusStopActivity.
	 */
	public interface Factory extends AndroidInjector.Factory<BusStopActivity> {
	}
}
