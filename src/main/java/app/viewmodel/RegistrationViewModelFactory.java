package app.viewmodel;

import app.repository.AccountRepository;

import g.a.c0;

/**
 * Each get() call asks both providers for a value and builds a new RegistrationViewModel from
 * them, so it returns a fresh instance every time.
 */
public final class RegistrationViewModelFactory implements f0.b.c {

    public final g0.a.a<AccountRepository> accountRepositoryProvider;
    public final g0.a.a<c0> ioScopeProvider;

    public RegistrationViewModelFactory(g0.a.a<AccountRepository> accountRepositoryProvider, g0.a.a<c0> ioScopeProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.ioScopeProvider = ioScopeProvider;
    }

    @Override
    public Object get() {
        return new RegistrationViewModel(accountRepositoryProvider.get(), ioScopeProvider.get());
    }
}
