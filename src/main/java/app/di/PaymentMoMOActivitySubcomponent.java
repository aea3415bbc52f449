/*
 * Declares an AndroidInjector for PaymentMoMOActivity and a Factory whose create takes the
 * activity instance.
 */
package app.di;

import com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity;
import dagger.android.AndroidInjector;

public interface PaymentMoMOActivitySubcomponent extends AndroidInjector<PaymentMoMOActivity> {
	public interface Factory extends AndroidInjector.Factory<PaymentMoMOActivity> {
	}
}
