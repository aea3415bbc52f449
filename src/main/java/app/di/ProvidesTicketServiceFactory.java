package app.di;

import app.network.ApiService;
import app.repository.AccountRemoteDataSource;

/**
 * Despite its name, this factory builds an AccountRemoteDataSource from the API service and Gson.
 */
public final class ProvidesTicketServiceFactory implements f0.b.c {
	public final AppModule module;
	
	public final g0.a.a<ApiService> tapAndGoServiceProvider;
	public final g0.a.a<d.d.c.k> gsonProvider;
	
	public ProvidesTicketServiceFactory(AppModule module, g0.a.a<ApiService> tapAndGoServiceProvider, g0.a.a<d.d.c.k> gsonProvider) {
		this.module = module;
		this.tapAndGoServiceProvider = tapAndGoServiceProvider;
		this.gsonProvider = gsonProvider;
	}
	
	@Override
	public Object get() {
		ApiService tapAndGoService = tapAndGoServiceProvider.get();
		d.d.c.k gson = gsonProvider.get();
		AccountRemoteDataSource dataSource = new AccountRemoteDataSource(tapAndGoService, gson);
		// Guards the non-null contract of the provided value.
		e0.w.v.a(dataSource, "Cannot return null from a non-@Nullable @Provides method");
		return dataSource;
	}
}
