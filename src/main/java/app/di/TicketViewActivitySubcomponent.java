package app.di;

import com.gartanex.tapandgo.ui.ticket_view.TicketViewActivity;

/**
 * Subcomponent through which TicketViewActivity gets its members injected.
 */
public interface TicketViewActivitySubcomponent extends f0.a.a<TicketViewActivity> {
	public interface Factory extends f0.a.a.a_2<TicketViewActivity> {
	}
}
