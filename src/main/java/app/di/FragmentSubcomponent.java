package app.di;

import app.ui.card.payment.CardListFragment;

/**
 * Despite its name, this subcomponent injects CardListFragment.
 */
public interface FragmentSubcomponent extends f0.a.a<CardListFragment> {
	public interface Builder extends f0.a.a.a_2<CardListFragment> {
	}
}
