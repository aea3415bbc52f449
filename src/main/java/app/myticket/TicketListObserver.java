package app.myticket;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Pushes a plain ticket list to the adapter; a null list is ignored and leaves the shown tickets
 * unchanged.
 */
public final class TicketListObserver<T> implements Observer {

    public final MyTicketFragment fragment;

    public TicketListObserver(MyTicketFragment myTicketFragment) {
        this.fragment = myTicketFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        if (list != null) {
            MyTicketAdapter adapter = fragment.ticketAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myTicketAdapter");
                throw null;
            }
            adapter.setTickets(list);
        }
    }
}
