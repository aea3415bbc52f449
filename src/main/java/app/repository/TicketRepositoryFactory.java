/*
 * Dagger factory for TicketRepository. It holds four providers: ticket DAO, bus stop DAO,
 * AccountRepository and TicketRemoteDataSource. get() takes one value from each provider, in
 * constructor order, and passes them in. Any scoping, such as whether the same AccountRepository
 * is shared, is decided by the providers and not by this class.
 */
package app.repository;

import app.account.BusStopDao;
import app.account.TicketDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketRepositoryFactory implements Factory {
    public final Provider<TicketDao> ticketDaoProvider;
    public final Provider<BusStopDao> busStopDaoProvider;
    /**
     * TicketRepository takes an AccountRepository as a dependency, so building one can also
     * trigger building the account repository's own DAO and remote source.
     */
    public final Provider<AccountRepository> accountRepositoryProvider;
    public final Provider<TicketRemoteDataSource> ticketRemoteDataSourceProvider;

    public TicketRepositoryFactory(Provider<TicketDao> ticketDaoProvider, Provider<BusStopDao> busStopDaoProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<TicketRemoteDataSource> ticketRemoteDataSourceProvider) {
        this.ticketDaoProvider = ticketDaoProvider;
        this.busStopDaoProvider = busStopDaoProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.ticketRemoteDataSourceProvider = ticketRemoteDataSourceProvider;
    }


    @Override
    public Object get() {
        // Builds a TicketRepository; each get() makes a new instance.
        return new TicketRepository(ticketDaoProvider.get(),
                busStopDaoProvider.get(),
                accountRepositoryProvider.get(),
                ticketRemoteDataSourceProvider.get());
    }
}
