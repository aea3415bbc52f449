/*
 * Dagger factory that builds a new ViewModelFactory on each get from the map of ViewModel classes
 * to their providers.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
	public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;
	
	public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
		this.viewModelProviders = viewModelProviders;
	}
	
	@Override
	public ViewModelFactory get() {
		// The map is read from its provider at each call, not at construction.
		return new ViewModelFactory(viewModelProviders.get());
	}
}
