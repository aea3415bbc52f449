package app.di;

import app.ui.card.payment.CardListFragment;

/**
 * Subcomponent through which CardListFragment gets its members injected.
 */
public interface CardListFragmentSubcomponent extends f0.a.a<CardListFragment> {
	public interface Factory extends f0.a.a.a_2<CardListFragment> {
	}
}
