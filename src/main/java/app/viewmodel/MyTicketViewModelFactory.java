package app.viewmodel;

import app.repository.TicketRepository;

import g.a.c0;

/**
 * Each get() builds a new MyTicketViewModel. The scope provider must not yield null, or
 * construction throws.
 */
public final class MyTicketViewModelFactory implements f0.b.c {

    public final g0.a.a<TicketRepository> ticketRepositoryProvider;
    public final g0.a.a<c0> scopeProvider;

    public MyTicketViewModelFactory(g0.a.a<TicketRepository> ticket_RepositoryProvider, g0.a.a<c0> scopeProvider) {
        this.ticketRepositoryProvider = ticket_RepositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public Object get() {
        return new MyTicketViewModel(ticketRepositoryProvider.get(), scopeProvider.get());
    }
}
