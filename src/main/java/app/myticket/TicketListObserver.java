/*
 * Pushes each ticket list the view model emits straight into the fragment's ticketAdapter; a null
 * list is skipped, and a missing adapter throws.
 */
package app.myticket;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TicketListObserver<T> implements Observer {

    public final MyTicketFragment fragment;

    public TicketListObserver(MyTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        List tickets = (List) value;
        if (tickets != null) {
            MyTicketAdapter adapter = fragment.ticketAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myTicketAdapter");
                throw null;
            }
            // Unlike TicketResultObserver, this leaves the progress bar, the list's visibility and
            // the no-trip label as they are.
            adapter.setTickets(tickets);
        }
    }
}
