/*
 * Dagger factory that builds a new BusViewModel on each get(), asking its provider for the
 * TicketRepository at call time.
 */
package app.viewmodel;

import app.repository.TicketRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BusViewModelFactory implements Factory<BusViewModel> {

    public final Provider<TicketRepository> ticketRepositoryProvider;


    public BusViewModelFactory(Provider<TicketRepository> ticket_RepositoryProvider) {
        this.ticketRepositoryProvider = ticket_RepositoryProvider;
    }

    @Override
    public BusViewModel get() {
        // A null repository from the provider throws in the BusViewModel constructor.
        return new BusViewModel(ticketRepositoryProvider.get());
    }
}
