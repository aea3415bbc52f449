package app.di;

import app.account.TicketDao;
import com.gartanex.tapandgo.database.AppDatabase;

import javax.inject.Provider;

/**
 * Despite its name, this factory returns the TicketDao from the shared AppDatabase.
 */
public final class ProvidesUserDaoFactory implements f0.b.c {
	public final AppModule module;
	
	public final Provider<AppDatabase> databaseProvider;
	
	public ProvidesUserDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
		this.module = module;
		this.databaseProvider = databaseProvider;
	}
	
	@Override
	public Object get() {
		AppDatabase database = databaseProvider.get();
		TicketDao dao = database.ticketDao();
		// The DAO must be non-null; a null result fails right here.
		e0.w.v.a(dao, "Cannot return null from a non-@Nullable @Provides method");
		return dao;
	}
}
