package app.viewmodel;

import app.repository.TicketRepository;

/**
 * Each get() builds a new BusViewModel with whatever repository the provider hands back at that
 * moment.
 */
public final class BusViewModelFactory implements f0.b.c {

    public final g0.a.a<TicketRepository> ticketRepositoryProvider;


    public BusViewModelFactory(g0.a.a<TicketRepository> ticket_RepositoryProvider) {
        this.ticketRepositoryProvider = ticket_RepositoryProvider;
    }

    @Override
    public Object get() {
        return new BusViewModel(ticketRepositoryProvider.get());
    }
}
