package app.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the single Gson configuration shared by the remote data sources.
 */
public final class ProvidesGsonFactory implements Factory<Gson> {
	public final GsonModule module;
	
	public ProvidesGsonFactory(GsonModule module) {
		this.module = module;
	}
	
	@Override
	public Gson get() {
		// Identity field naming, no type adapters, and empty exclusion and factory lists: the
		// default configuration.
		Gson gson = new Gson();
		Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
		return gson;
	}
}
