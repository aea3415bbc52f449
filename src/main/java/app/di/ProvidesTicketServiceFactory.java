package app.di;

import app.network.ApiService;
import app.repository.AccountRemoteDataSource;
import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Despite its name, this factory builds an AccountRemoteDataSource from the API service and Gson.
 */
public final class ProvidesTicketServiceFactory implements f0.b.c {
	public final AppModule module;
	
	public final Provider<ApiService> tapAndGoServiceProvider;
	public final Provider<Gson> gsonProvider;
	
	public ProvidesTicketServiceFactory(AppModule module, Provider<ApiService> tapAndGoServiceProvider, Provider<Gson> gsonProvider) {
		this.module = module;
		this.tapAndGoServiceProvider = tapAndGoServiceProvider;
		this.gsonProvider = gsonProvider;
	}
	
	@Override
	public Object get() {
		ApiService tapAndGoService = tapAndGoServiceProvider.get();
		Gson gson = gsonProvider.get();
		AccountRemoteDataSource dataSource = new AccountRemoteDataSource(tapAndGoService, gson);
		// Guards the non-null contract of the provided value.
		e0.w.v.a(dataSource, "Cannot return null from a non-@Nullable @Provides method");
		return dataSource;
	}
}
