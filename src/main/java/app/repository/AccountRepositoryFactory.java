package app.repository;

import app.account.BusStopDao;
import app.account.TicketDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory {
    public final Provider<TicketDao> sessionProvider;
    public final Provider<BusStopDao> settingsProvider;
    public final Provider<AccountRepository> accountRepositoryProvider;
    public final Provider<TicketRemoteDataSource> profileServiceProvider;

    /**
     * The four providers are passed positionally to the TicketRepository constructor, so their
     * order must match its parameters.
     */
    public AccountRepositoryFactory(Provider<TicketDao> sessionProvider, Provider<BusStopDao> settingsProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<TicketRemoteDataSource> ticketServiceProvider) {
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.profileServiceProvider = ticketServiceProvider;
    }


    @Override
    public Object get() {
        // Although the class is named for accounts, it builds a TicketRepository; each get() makes
        // a new instance.
        return new TicketRepository(sessionProvider.get(),
                settingsProvider.get(),
                accountRepositoryProvider.get(),
                profileServiceProvider.get());
    }
}
