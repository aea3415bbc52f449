/*
 * Dagger factory that creates a new TicketViewModel on each get() with a TicketRepository fetched
 * from its provider at call time.
 */
package app.viewmodel;

import app.repository.TicketRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TicketViewModelFactory implements Factory<TicketViewModel> {

    public final Provider<TicketRepository> ticketRepositoryProvider;

    public TicketViewModelFactory(Provider<TicketRepository> ticket_RepositoryProvider) {
        this.ticketRepositoryProvider = ticket_RepositoryProvider;
    }

    @Override
    public TicketViewModel get() {
        // A null repository throws in the TicketViewModel constructor.
        return new TicketViewModel(ticketRepositoryProvider.get());
    }
}
