/*
 * Dagger factory that returns the CardDao of the AppDatabase from its provider, and rejects a null
 * DAO.
 */
package app.di;

import app.account.CardDao;
import com.gartanex.tapandgo.database.AppDatabase;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the CardDao from the shared AppDatabase.
 */
public final class ProvidesCardDaoFactory implements Factory<CardDao> {
	public final AppModule module;
	
	public final Provider<AppDatabase> databaseProvider;
	
	public ProvidesCardDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
		this.module = module;
		this.databaseProvider = databaseProvider;
	}
	
	@Override
	public CardDao get() {
		// Each get fetches the database anew from the provider, so whether DAOs share one instance
		// depends on its scoping.
		AppDatabase database = databaseProvider.get();
		CardDao dao = database.cardDao();
		// Throws NullPointerException with this message when cardDao returns null.
		Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
		return dao;
	}
}
