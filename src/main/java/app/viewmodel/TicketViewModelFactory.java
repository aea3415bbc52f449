package app.viewmodel;

import app.repository.TicketRepository;

/**
 * Each get() builds a new TicketViewModel from the repository provider's current value.
 */
public final class TicketViewModelFactory implements f0.b.c {

    public final g0.a.a<TicketRepository> ticketRepositoryProvider;

    public TicketViewModelFactory(g0.a.a<TicketRepository> ticket_RepositoryProvider) {
        this.ticketRepositoryProvider = ticket_RepositoryProvider;
    }

    @Override
    public Object get() {
        return new TicketViewModel(ticketRepositoryProvider.get());
    }
}
