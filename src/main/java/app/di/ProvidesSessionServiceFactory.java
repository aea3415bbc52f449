package app.di;

import app.network.ApiService;
import app.repository.CardRemoteDataSource;
import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Despite its name, this factory builds a CardRemoteDataSource from the API service and Gson.
 */
public final class ProvidesSessionServiceFactory implements f0.b.c {
	public final AppModule module;
	
	public final Provider<ApiService> tapAndGoServiceProvider;
	public final Provider<Gson> gsonProvider;
	
	public ProvidesSessionServiceFactory(AppModule module, Provider<ApiService> tapAndGoServiceProvider, Provider<Gson> gsonProvider) {
		this.module = module;
		this.tapAndGoServiceProvider = tapAndGoServiceProvider;
		this.gsonProvider = gsonProvider;
	}
	
	@Override
	public Object get() {
		ApiService tapAndGoService = tapAndGoServiceProvider.get();
		Gson gson = gsonProvider.get();
		CardRemoteDataSource dataSource = new CardRemoteDataSource(tapAndGoService, gson);
		// Guards the non-null contract of the provided value.
		e0.w.v.a(dataSource, "Cannot return null from a non-@Nullable @Provides method");
		return dataSource;
	}
}
