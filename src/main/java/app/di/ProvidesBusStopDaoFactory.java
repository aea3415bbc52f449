/*
 * Dagger factory that returns the BusStopDao taken from whichever AppDatabase its provider
 * supplies, and rejects a null DAO.
 */
package app.di;

import app.account.BusStopDao;
import com.gartanex.tapandgo.database.AppDatabase;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the BusStopDao from the shared AppDatabase.
 */
public final class ProvidesBusStopDaoFactory implements Factory<BusStopDao> {
	public final AppModule module;
	
	public final Provider<AppDatabase> databaseProvider;
	
	public ProvidesBusStopDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
		this.module = module;
		this.databaseProvider = databaseProvider;
	}
	
	@Override
	public BusStopDao get() {
		// The database provider is queried on each get, so database sharing depends on how that
		// provider is scoped.
		AppDatabase database = databaseProvider.get();
		BusStopDao dao = database.busStopDao();
		// Throws NullPointerException with this message when busStopDao returns null.
		Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
		return dao;
	}
}
