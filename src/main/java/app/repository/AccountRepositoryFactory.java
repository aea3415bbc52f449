/*
 * Dagger factory that builds an AccountRepository from an AccountDao and an
 * AccountRemoteDataSource, taking both from providers.
 */
package app.repository;

import app.account.AccountDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory {
    public final Provider<AccountDao> accountDaoProvider;
    public final Provider<AccountRemoteDataSource> accountRemoteDataSourceProvider;

    public AccountRepositoryFactory(Provider<AccountDao> accountDaoProvider, Provider<AccountRemoteDataSource> accountRemoteDataSourceProvider) {
        this.accountDaoProvider = accountDaoProvider;
        this.accountRemoteDataSourceProvider = accountRemoteDataSourceProvider;
    }

    @Override
    public Object get() {
        // Both providers are read on every call, so each get() returns a fresh AccountRepository.
        return new AccountRepository(accountDaoProvider.get(), accountRemoteDataSourceProvider.get());
    }
}
