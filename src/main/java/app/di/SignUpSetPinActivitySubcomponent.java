package app.di;

import com.gartanex.tapandgo.ui.signup.SignUpSetPinActivity;

/**
 * Subcomponent through which SignUpSetPinActivity gets its members injected.
 */
public interface SignUpSetPinActivitySubcomponent extends f0.a.a<SignUpSetPinActivity> {
	public interface Factory extends f0.a.a.a_2<SignUpSetPinActivity> {
	}
}
