package app.di;

import com.gartanex.tapandgo.ui.reset_pin.PinVerificationCodeActivity;

/**
 * Subcomponent through which PinVerificationCodeActivity gets its members injected.
 */
public interface PinVerificationCodeActivitySubcomponent extends f0.a.a<PinVerificationCodeActivity> {
	public interface Factory extends f0.a.a.a_2<PinVerificationCodeActivity> {
	}
}
