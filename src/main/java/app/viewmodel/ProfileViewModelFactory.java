/*
 * Dagger factory that builds a new ProfileViewModel on each get(), taking an AccountRepository and
 * a CoroutineScope from its providers at that moment.
 */
package app.viewmodel;

import app.repository.AccountRepository;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {

    public final Provider<AccountRepository> accountRepositoryProvider;
    public final Provider<CoroutineScope> scopeProvider;

    public ProfileViewModelFactory(Provider<AccountRepository> accountRepositoryProvider, Provider<CoroutineScope> scopeProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public ProfileViewModel get() {
        // A null from either provider fails the constructor's null checks.
        return new ProfileViewModel(accountRepositoryProvider.get(), scopeProvider.get());
    }
}
