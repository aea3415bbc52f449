/*
 * A Dagger Factory whose get() builds a new CardRepository on every call, fetching a DAO and a
 * remote source from the two providers at that moment. Because the Factory type is raw, get()
 * returns Object.
 */
package app.repository;

import app.account.CardDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardRepositoryFactory implements Factory {
    public final Provider<CardDao> cardDaoProvider;
    public final Provider<CardRemoteDataSource> cardRemoteDataSourceProvider;

    public CardRepositoryFactory(Provider<CardDao> cardDaoProvider, Provider<CardRemoteDataSource> cardRemoteDataSourceProvider) {
        this.cardDaoProvider = cardDaoProvider;
        this.cardRemoteDataSourceProvider = cardRemoteDataSourceProvider;
    }

    @Override
    public Object get() {
        // Builds a CardRepository from the card DAO and card remote source.
        return new CardRepository(cardDaoProvider.get(), cardRemoteDataSourceProvider.get());
    }
}
