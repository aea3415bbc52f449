package app.repository;

import app.account.CardDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketRepositoryFactory implements Factory {
    public final Provider<CardDao> ticketSourceProvider;
    public final Provider<CardRemoteDataSource> ticketServiceProvider;

    public TicketRepositoryFactory(Provider<CardDao> ticketSourceProvider, Provider<CardRemoteDataSource> ticketServiceProvider) {
        this.ticketSourceProvider = ticketSourceProvider;
        this.ticketServiceProvider = ticketServiceProvider;
    }

    @Override
    public Object get() {
        // Despite the class name, this builds a CardRepository from the card DAO and card remote
        // source.
        return new CardRepository(ticketSourceProvider.get(), ticketServiceProvider.get());
    }
}
