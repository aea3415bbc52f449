package app.viewmodel;

import app.repository.TicketRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new TicketViewModel from the repository provider's current value.
 */
public final class TicketViewModelFactory implements f0.b.c {

    public final Provider<TicketRepository> ticketRepositoryProvider;

    public TicketViewModelFactory(Provider<TicketRepository> ticket_RepositoryProvider) {
        this.ticketRepositoryProvider = ticket_RepositoryProvider;
    }

    @Override
    public Object get() {
        return new TicketViewModel(ticketRepositoryProvider.get());
    }
}
