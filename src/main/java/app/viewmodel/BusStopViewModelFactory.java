package app.viewmodel;

import app.repository.TicketRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new BusStopViewModel from the repository provider's current value.
 */
public final class BusStopViewModelFactory implements f0.b.c {

    public final Provider<TicketRepository> ticketRepositoryProvider;

    public BusStopViewModelFactory(Provider<TicketRepository> ticket_RepositoryProvider) {
        this.ticketRepositoryProvider = ticket_RepositoryProvider;
    }

    @Override
    public Object get() {
        return new BusStopViewModel(ticketRepositoryProvider.get());
    }
}
