package app.di;

import app.payment.PaymentFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent through which PaymentFragment gets its members injected.
 */
public interface PaymentFragmentSubcomponent extends AndroidInjector<PaymentFragment> {
	/**
	 * Builds the injector that fills one PaymentFragment's members.
	 */
	public interface Factory extends AndroidInjector.Factory<PaymentFragment> {
	}
}
