package app.repository;

import app.account.AccountDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory {
    public final Provider<AccountDao> apiProvider;
    public final Provider<AccountRemoteDataSource> paymentServiceProvider;

    public ProfileRepositoryFactory(Provider<AccountDao> apiProvider, Provider<AccountRemoteDataSource> paymentServiceProvider) {
        this.apiProvider = apiProvider;
        this.paymentServiceProvider = paymentServiceProvider;
    }

    @Override
    public Object get() {
        // Each get() returns a new AccountRepository; argument order is the DAO then the remote
        // source.
        return new AccountRepository(apiProvider.get(), paymentServiceProvider.get());
    }
}
