package app.di;

import app.cardhistory.CardHistoryFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent through which CardHistoryFragment gets its members injected.
 */
public interface CardHistoryFragmentSubcomponent extends AndroidInjector<CardHistoryFragment> {
	/**
	 * Builds the injector that fills one CardHistoryFragment's members.
	 */
	public interface Factory extends AndroidInjector.Factory<CardHistoryFragment> {
	}
}
