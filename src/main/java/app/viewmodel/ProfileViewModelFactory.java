package app.viewmodel;

import app.repository.AccountRepository;

import g.a.c0;

/**
 * Each get() builds a new ProfileViewModel. Null from either provider makes the constructor throw.
 */
public final class ProfileViewModelFactory implements f0.b.c {

    public final g0.a.a<AccountRepository> accountRepositoryProvider;
    public final g0.a.a<c0> scopeProvider;

    public ProfileViewModelFactory(g0.a.a<AccountRepository> accountRepositoryProvider, g0.a.a<c0> scopeProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public Object get() {
        return new ProfileViewModel(accountRepositoryProvider.get(), scopeProvider.get());
    }
}
