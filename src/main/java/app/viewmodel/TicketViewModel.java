package app.viewmodel;

import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Ticket;

import app.repository.TicketRepository;

import e0.o.e0_2;
import e0.o.n0;

import java.util.List;

/**
 * ticketsResult is the same instance as _ticketsResult and keeps the mutable e0_2 type, so holders
 * of either field can post to it.
 */
public final class TicketViewModel extends n0 {
    public final e0_2<Result<List<Ticket>>> _ticketsResult;
    public final e0_2<Result<List<Ticket>>> ticketsResult;
    public final TicketRepository ticketRepository;

    public TicketViewModel(TicketRepository ticketRepository) {
        // A null repository is reported by name before the throw, stopping construction.
        if (ticketRepository == null) {
            h0.o.c.g_2.a("ticketRepository");
            throw null;
        }
        this.ticketRepository = ticketRepository;
        this._ticketsResult = new e0_2();
        this.ticketsResult = this._ticketsResult;
    }

    /** The upcoming tickets as the home screen observes them (the same holder as ticketsResult). */
    public final e0_2<Result<List<Ticket>>> getTickets() {
        return ticketsResult;
    }
}
