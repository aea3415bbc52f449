package app.di;

import e0.o.n0;

import java.util.Map;

/**
 * Creates a ViewModelFactory backed by the map from view model class to provider.
 */
public final class ViewModelFactoryProvider implements f0.b.c {
	public final g0.a.a<Map<Class<? extends n0>, g0.a.a<n0>>> viewModelProviders;
	
	public ViewModelFactoryProvider(g0.a.a<Map<Class<? extends n0>, g0.a.a<n0>>> viewModelProviders) {
		this.viewModelProviders = viewModelProviders;
	}
	
	@Override
	public Object get() {
		// The map is resolved on each get(), so each factory receives the provider map current at
		// that call.
		return new ViewModelFactory(viewModelProviders.get());
	}
}
