package app.di;

import com.gartanex.tapandgo.ui.loading_card.CardLoadBalanceActivity;

/**
 * Subcomponent through which CardLoadBalanceActivity gets its members injected.
 */
public interface CardLoadBalanceActivitySubcomponent extends f0.a.a<CardLoadBalanceActivity> {
	public interface Factory extends f0.a.a.a_2<CardLoadBalanceActivity> {
	}
}
