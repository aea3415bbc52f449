/*
 * Supplies PaymentViewModel instances for Dagger from a TicketRepository provider and a
 * CoroutineScope provider.
 */
package app.viewmodel;

import app.repository.TicketRepository;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a PaymentViewModel, and returns a new one on every get().
 */
public final class PaymentViewModelFactory implements Factory<PaymentViewModel> {

    /**
     * Queried on each get(), so which repository instance is used depends on the provider's own
     * scoping.
     */
    public final Provider<TicketRepository> ticketRepositoryProvider;
    public final Provider<CoroutineScope> scopeProvider;

    public PaymentViewModelFactory(Provider<TicketRepository> ticketRepositoryProvider, Provider<CoroutineScope> scopeProvider) {
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public PaymentViewModel get() {
        // Both providers are read before the constructor runs, left to right.
        return new PaymentViewModel(ticketRepositoryProvider.get(), scopeProvider.get());
    }
}
