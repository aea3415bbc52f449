/*
 * Dagger factory that returns the TicketDao of the AppDatabase its provider gives, and rejects a
 * null DAO.
 */
package app.di;

import app.account.TicketDao;
import com.gartanex.tapandgo.database.AppDatabase;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the TicketDao from the shared AppDatabase.
 */
public final class ProvidesTicketDaoFactory implements Factory<TicketDao> {
	public final AppModule module;
	
	public final Provider<AppDatabase> databaseProvider;
	
	public ProvidesTicketDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
		this.module = module;
		this.databaseProvider = databaseProvider;
	}
	
	@Override
	public TicketDao get() {
		// The database is fetched from the provider on each get; sharing one instance depends on
		// that provider's scoping.
		AppDatabase database = databaseProvider.get();
		TicketDao dao = database.ticketDao();
		// Throws NullPointerException with this message if ticketDao returns null.
		Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
		return dao;
	}
}
