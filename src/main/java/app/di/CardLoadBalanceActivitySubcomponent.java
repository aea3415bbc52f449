/*
 * Declares an AndroidInjector for CardLoadBalanceActivity and a Factory that creates one from the
 * activity.
 */
package app.di;

import com.gartanex.tapandgo.ui.loading_card.CardLoadBalanceActivity;
import dagger.android.AndroidInjector;

public interface CardLoadBalanceActivitySubcomponent extends AndroidInjector<CardLoadBalanceActivity> {
	public interface Factory extends AndroidInjector.Factory<CardLoadBalanceActivity> {
	}
}
