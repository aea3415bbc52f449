/*
 * Dagger factory that makes a new RegistrationViewModel on each get(), using an AccountRepository
 * and a CoroutineScope fetched from the two providers on each call.
 */
package app.viewmodel;

import app.repository.AccountRepository;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RegistrationViewModelFactory implements Factory<RegistrationViewModel> {

    public final Provider<AccountRepository> accountRepositoryProvider;
    /**
     * Supplies the scope passed as the second constructor argument.
     */
    public final Provider<CoroutineScope> ioScopeProvider;

    public RegistrationViewModelFactory(Provider<AccountRepository> accountRepositoryProvider, Provider<CoroutineScope> ioScopeProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.ioScopeProvider = ioScopeProvider;
    }

    @Override
    public RegistrationViewModel get() {
        return new RegistrationViewModel(accountRepositoryProvider.get(), ioScopeProvider.get());
    }
}
