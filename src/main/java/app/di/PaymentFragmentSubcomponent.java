package app.di;

import app.payment.PaymentFragment;

/**
 * Subcomponent through which PaymentFragment gets its members injected.
 */
public interface PaymentFragmentSubcomponent extends f0.a.a<PaymentFragment> {
	public interface Factory extends f0.a.a.a_2<PaymentFragment> {
	}
}
