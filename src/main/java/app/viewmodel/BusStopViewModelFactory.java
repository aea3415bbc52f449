/*
 * Dagger factory that builds a new BusStopViewModel on each get(), asking its provider for a
 * TicketRepository at that moment.
 */
package app.viewmodel;

import app.repository.TicketRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BusStopViewModelFactory implements Factory<BusStopViewModel> {

    public final Provider<TicketRepository> ticketRepositoryProvider;

    public BusStopViewModelFactory(Provider<TicketRepository> ticket_RepositoryProvider) {
        this.ticketRepositoryProvider = ticket_RepositoryProvider;
    }

    @Override
    public BusStopViewModel get() {
        // A null repository from the provider throws in the view model constructor.
        return new BusStopViewModel(ticketRepositoryProvider.get());
    }
}
