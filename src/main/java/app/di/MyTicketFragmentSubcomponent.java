package app.di;

import app.myticket.MyTicketFragment;

/**
 * Subcomponent through which MyTicketFragment gets its members injected.
 */
public interface MyTicketFragmentSubcomponent extends f0.a.a<MyTicketFragment> {
	public interface Factory extends f0.a.a.a_2<MyTicketFragment> {
	}
}
