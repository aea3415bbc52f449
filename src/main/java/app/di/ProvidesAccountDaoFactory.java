/*
 * Dagger factory that returns the AccountDao of whatever AppDatabase its provider yields, and
 * rejects a null DAO.
 */
package app.di;

import app.account.AccountDao;
import com.gartanex.tapandgo.database.AppDatabase;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the AccountDao from the shared AppDatabase.
 */
public final class ProvidesAccountDaoFactory implements Factory<AccountDao> {
	public final AppModule module;
	
	public final Provider<AppDatabase> databaseProvider;
	
	public ProvidesAccountDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
		this.module = module;
		this.databaseProvider = databaseProvider;
	}
	
	@Override
	public AccountDao get() {
		// The provider is asked again on every get, so whether DAOs share one database depends on
		// that provider's scoping.
		AppDatabase database = databaseProvider.get();
		AccountDao dao = database.accountDao();
		// Throws NullPointerException with this message if accountDao returns null.
		Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
		return dao;
	}
}
