/*
 * Dagger factory that builds a new MyTicketViewModel on each get(), pulling a TicketRepository and
 * a CoroutineScope from its two providers at that moment.
 */
package app.viewmodel;

import app.repository.TicketRepository;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MyTicketViewModelFactory implements Factory<MyTicketViewModel> {

    public final Provider<TicketRepository> ticketRepositoryProvider;
    public final Provider<CoroutineScope> scopeProvider;

    public MyTicketViewModelFactory(Provider<TicketRepository> ticket_RepositoryProvider, Provider<CoroutineScope> scopeProvider) {
        this.ticketRepositoryProvider = ticket_RepositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public MyTicketViewModel get() {
        // If either provider returns null, the constructor's null check throws.
        return new MyTicketViewModel(ticketRepositoryProvider.get(), scopeProvider.get());
    }
}
