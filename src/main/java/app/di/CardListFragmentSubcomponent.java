package app.di;

import app.ui.card.payment.CardListFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent through which CardListFragment gets its members injected.
 */
public interface CardListFragmentSubcomponent extends AndroidInjector<CardListFragment> {
	/**
	 * Builds the injector that fills one CardListFragment's members.
	 */
	public interface Factory extends AndroidInjector.Factory<CardListFragment> {
	}
}
