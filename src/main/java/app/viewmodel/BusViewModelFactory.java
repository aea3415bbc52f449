package app.viewmodel;

import app.repository.TicketRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new BusViewModel with whatever repository the provider hands back at that
 * moment.
 */
public final class BusViewModelFactory implements f0.b.c {

    public final Provider<TicketRepository> ticketRepositoryProvider;


    public BusViewModelFactory(Provider<TicketRepository> ticket_RepositoryProvider) {
        this.ticketRepositoryProvider = ticket_RepositoryProvider;
    }

    @Override
    public Object get() {
        return new BusViewModel(ticketRepositoryProvider.get());
    }
}
