package app.di;

import app.myticket.MyTicketFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent through which MyTicketFragment gets its members injected.
 */
public interface MyTicketFragmentSubcomponent extends AndroidInjector<MyTicketFragment> {
	/**
	 * Builds the injector that fills one MyTicketFragment's members.
	 */
	public interface Factory extends AndroidInjector.Factory<MyTicketFragment> {
	}
}
