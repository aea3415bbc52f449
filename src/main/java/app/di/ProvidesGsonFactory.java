package app.di;

import java.util.Collections;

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
		// Identity field naming, no type adapters, and empty exclusion and factory lists; the lone
		// true flag differs from the other boolean options.
		d.d.c.k gson = new d.d.c.k(d.d.c.e0.o.k, d.d.c.d_2.IDENTITY, Collections.emptyMap(), false, false, false, true,
				false, false, false, d.d.c.z.DEFAULT, null, 2, 2, Collections.emptyList(), Collections.emptyList(),
				Collections.emptyList());
		e0.w.v.a(gson, "Cannot return null from a non-@Nullable @Provides method");
		return gson;
	}
}
