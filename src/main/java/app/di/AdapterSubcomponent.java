package app.di;

import app.payment.PaymentFragment;

/**
 * Despite its name, this subcomponent injects PaymentFragment.
 */
public interface AdapterSubcomponent extends f0.a.a<PaymentFragment> {
	public interface Builder extends f0.a.a.a_2<PaymentFragment> {
	}
}
