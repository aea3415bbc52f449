/*
 * Declares an AndroidInjector for TicketViewActivity and a Factory that creates one per activity.
 */
package app.di;

import com.gartanex.tapandgo.ui.ticket_view.TicketViewActivity;
import dagger.android.AndroidInjector;

public interface TicketViewActivitySubcomponent extends AndroidInjector<TicketViewActivity> {
	public interface Factory extends AndroidInjector.Factory<TicketViewActivity> {
	}
}
