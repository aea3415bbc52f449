package app.di;

import com.google.gson.Gson;

/**
 * Builds the single Gson configuration shared by the remote data sources.
 */
public final class ProvidesGsonFactory implements f0.b.c {
	public final GsonModule module;
	
	public ProvidesGsonFactory(GsonModule module) {
		this.module = module;
	}
	
	@Override
	public Object get() {
		// Identity field naming, no type adapters, and empty exclusion and factory lists: the
		// default configuration.
		Gson gson = new Gson();
		e0.w.v.a(gson, "Cannot return null from a non-@Nullable @Provides method");
		return gson;
	}
}
