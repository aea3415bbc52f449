package app.viewmodel;

import app.repository.CardRepository;

import g.a.c0;

/**
 * Despite its name, this factory builds a CardViewModel from a CardRepository and a scope, and
 * returns a new one on every get().
 */
public final class RepositoryScopeViewModelFactory implements f0.b.c {

    public final g0.a.a<CardRepository> repositoryProvider;
    public final g0.a.a<c0> scopeProvider;

    public RepositoryScopeViewModelFactory(g0.a.a<CardRepository> repositoryProvider, g0.a.a<c0> scopeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public Object get() {
        return new CardViewModel(repositoryProvider.get(), scopeProvider.get());
    }
}
