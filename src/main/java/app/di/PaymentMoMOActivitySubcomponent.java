package app.di;

import com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity;

/**
 * Subcomponent through which PaymentMoMOActivity gets its members injected.
 */
public interface PaymentMoMOActivitySubcomponent extends f0.a.a<PaymentMoMOActivity> {
	public interface Factory extends f0.a.a.a_2<PaymentMoMOActivity> {
	}
}
