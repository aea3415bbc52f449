/*
 * Dagger factory that builds a new AccountRemoteDataSource on every get. It combines an ApiService
 * and a Gson, each fetched from its provider at call time. Both are passed straight to the
 * constructor, and the null check keeps the provider contract.
 */
package app.di;

import app.network.ApiService;
import app.repository.AccountRemoteDataSource;
import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds an AccountRemoteDataSource from the API service and Gson.
 */
public final class ProvidesAccountRemoteDataSourceFactory implements Factory<AccountRemoteDataSource> {
	public final AppModule module;
	
	public final Provider<ApiService> tapAndGoServiceProvider;
	public final Provider<Gson> gsonProvider;
	
	public ProvidesAccountRemoteDataSourceFactory(AppModule module, Provider<ApiService> tapAndGoServiceProvider, Provider<Gson> gsonProvider) {
		this.module = module;
		this.tapAndGoServiceProvider = tapAndGoServiceProvider;
		this.gsonProvider = gsonProvider;
	}
	
	@Override
	public AccountRemoteDataSource get() {
		// Both providers are consulted on each call, so successive data sources share a service or
		// a Gson only if those providers are scoped.
		ApiService tapAndGoService = tapAndGoServiceProvider.get();
		Gson gson = gsonProvider.get();
		AccountRemoteDataSource dataSource = new AccountRemoteDataSource(tapAndGoService, gson);
		// A constructor call never yields null, so this check cannot fail here; it mirrors the
		// other provider factories.
		Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
		return dataSource;
	}
}
