/*
 * Dagger factory that creates a new TicketRemoteDataSource each time get runs, built from the
 * current ApiService and Gson of its two providers and checked for null.
 */
package app.di;

import app.network.ApiService;
import app.repository.TicketRemoteDataSource;
import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesTicketRemoteDataSourceFactory implements Factory<TicketRemoteDataSource> {
	public final AppModule module;
	
	public final Provider<ApiService> tapAndGoServiceProvider;
	public final Provider<Gson> gsonProvider;
	
	public ProvidesTicketRemoteDataSourceFactory(AppModule module, Provider<ApiService> tapAndGoServiceProvider, Provider<Gson> gsonProvider) {
		this.module = module;
		this.tapAndGoServiceProvider = tapAndGoServiceProvider;
		this.gsonProvider = gsonProvider;
	}
	
	@Override
	public TicketRemoteDataSource get() {
		// Each call asks both providers again, so sharing a service or Gson across data sources
		// depends on their scoping.
		ApiService tapAndGoService = tapAndGoServiceProvider.get();
		Gson gson = gsonProvider.get();
		TicketRemoteDataSource dataSource = new TicketRemoteDataSource(tapAndGoService, gson);
		// A constructor result is never null, so this check does not fire here.
		Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
		return dataSource;
	}
}
