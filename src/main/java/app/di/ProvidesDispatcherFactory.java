package app.di;

import g.a.o0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Provides a scope built from o0.b_3 for background work.
 */
public final class ProvidesDispatcherFactory implements f0.b.c {
	public final AppModule module;
	
	public ProvidesDispatcherFactory(AppModule module) {
		this.module = module;
	}
	
	@Override
	public Object get() {
		CoroutineScope scope = e0.w.v.a(o0.b_3);
		// The scope must be non-null; a null result fails right here.
		e0.w.v.a(scope, "Cannot return null from a non-@Nullable @Provides method");
		return scope;
	}
}
