package app.di;

import app.myticket.MyTicketFragment;

/**
 * Despite its name, this subcomponent injects MyTicketFragment.
 */
public interface DialogSubcomponent extends f0.a.a<MyTicketFragment> {
	public interface Builder extends f0.a.a.a_2<MyTicketFragment> {
	}
}
