package app.viewmodel;

import app.repository.TicketRepository;

import g.a.c0;

/**
 * Despite its name, this factory builds a PaymentViewModel, and returns a new one on every get().
 */
public final class TicketScopeViewModelFactory implements f0.b.c {

    public final g0.a.a<TicketRepository> ticketRepositoryProvider;
    public final g0.a.a<c0> scopeProvider;

    public TicketScopeViewModelFactory(g0.a.a<TicketRepository> ticket_RepositoryProvider, g0.a.a<c0> scopeProvider) {
        this.ticketRepositoryProvider = ticket_RepositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public Object get() {
        return new PaymentViewModel(ticketRepositoryProvider.get(), scopeProvider.get());
    }
}
