package app.viewmodel;

import app.repository.TicketRepository;

/**
 * Each get() builds a new BusStopViewModel from the repository provider's current value.
 */
public final class BusStopViewModelFactory implements f0.b.c {

    public final g0.a.a<TicketRepository> ticketRepositoryProvider;

    public BusStopViewModelFactory(g0.a.a<TicketRepository> ticket_RepositoryProvider) {
        this.ticketRepositoryProvider = ticket_RepositoryProvider;
    }

    @Override
    public Object get() {
        return new BusStopViewModel(ticketRepositoryProvider.get());
    }
}
