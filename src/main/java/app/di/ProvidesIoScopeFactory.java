/*
 * Dagger factory that returns a new CoroutineScope running on Dispatchers.IO on each get.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides a scope built from Dispatchers.IO for background work.
 */
public final class ProvidesIoScopeFactory implements Factory<CoroutineScope> {
	public final AppModule module;
	
	public ProvidesIoScopeFactory(AppModule module) {
		this.module = module;
	}
	
	@Override
	public CoroutineScope get() {
		// CoroutineScope(context) adds its own Job when the context has none, so cancelling one
		// returned scope leaves scopes from other calls running.
		CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
		Preconditions.checkNotNull(scope, "Cannot return null from a non-@Nullable @Provides method");
		return scope;
	}
}
