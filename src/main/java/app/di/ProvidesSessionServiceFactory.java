package app.di;

import app.network.ApiService;
import app.repository.CardRemoteDataSource;

/**
 * Despite its name, this factory builds a CardRemoteDataSource from the API service and Gson.
 */
public final class ProvidesSessionServiceFactory implements f0.b.c {
	public final AppModule module;
	
	public final g0.a.a<ApiService> tapAndGoServiceProvider;
	public final g0.a.a<d.d.c.k> gsonProvider;
	
	public ProvidesSessionServiceFactory(AppModule module, g0.a.a<ApiService> tapAndGoServiceProvider, g0.a.a<d.d.c.k> gsonProvider) {
		this.module = module;
		this.tapAndGoServiceProvider = tapAndGoServiceProvider;
		this.gsonProvider = gsonProvider;
	}
	
	@Override
	public Object get() {
		ApiService tapAndGoService = tapAndGoServiceProvider.get();
		d.d.c.k gson = gsonProvider.get();
		CardRemoteDataSource dataSource = new CardRemoteDataSource(tapAndGoService, gson);
		// Guards the non-null contract of the provided value.
		e0.w.v.a(dataSource, "Cannot return null from a non-@Nullable @Provides method");
		return dataSource;
	}
}
