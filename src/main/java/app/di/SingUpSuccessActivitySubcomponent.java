package app.di;

import com.gartanex.tapandgo.ui.signup.SingUpSuccessActivity;

/**
 * Subcomponent through which SingUpSuccessActivity gets its members injected.
 */
public interface SingUpSuccessActivitySubcomponent extends f0.a.a<SingUpSuccessActivity> {
	public interface Factory extends f0.a.a.a_2<SingUpSuccessActivity> {
	}
}
