package app.di;

import com.gartanex.tapandgo.ui.signup.SignUpActivity;

/**
 * Subcomponent through which a SignUpActivity instance gets its members injected.
 */
public interface SignUpActivitySubcomponent extends f0.a.a<SignUpActivity> {
	public interface Factory extends f0.a.a.a_2<SignUpActivity> {
	}
}
