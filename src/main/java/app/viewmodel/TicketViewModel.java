package app.viewmodel;

import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Ticket;

import app.repository.TicketRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * ticketsResult is the same instance as _ticketsResult and keeps the MutableLiveData type, so holders
 * of either field can post to it.
 */
public final class TicketViewModel extends ViewModel {
    public final MutableLiveData<Result<List<Ticket>>> _ticketsResult;
    public final MutableLiveData<Result<List<Ticket>>> ticketsResult;
    public final TicketRepository ticketRepository;

    public TicketViewModel(TicketRepository ticketRepository) {
        // A null repository is reported by name before the throw, stopping construction.
        Intrinsics.checkNotNullParameter(ticketRepository, "ticketRepository");
        this.ticketRepository = ticketRepository;
        this._ticketsResult = new MutableLiveData<>();
        this.ticketsResult = this._ticketsResult;
    }

    /** The upcoming tickets as the home screen observes them (the same holder as ticketsResult). */
    public final MutableLiveData<Result<List<Ticket>>> getTickets() {
        return ticketsResult;
    }
}
