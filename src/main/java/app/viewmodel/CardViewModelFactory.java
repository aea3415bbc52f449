package app.viewmodel;

import app.repository.CardRepository;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a CardViewModel from a CardRepository and a scope, and returns a new one on every get().
 */
public final class CardViewModelFactory implements Factory<CardViewModel> {

    public final Provider<CardRepository> repositoryProvider;
    public final Provider<CoroutineScope> scopeProvider;

    public CardViewModelFactory(Provider<CardRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public CardViewModel get() {
        // The repository and scope are fetched per call, so whether view models share them depends
        // on the providers' scoping.
        return new CardViewModel(repositoryProvider.get(), scopeProvider.get());
    }
}
