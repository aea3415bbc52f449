/*
 * Declares an AndroidInjector for SingUpSuccessActivity and a Factory that takes the activity
 * instance.
 */
package app.di;

import com.gartanex.tapandgo.ui.signup.SingUpSuccessActivity;
import dagger.android.AndroidInjector;

public interface SingUpSuccessActivitySubcomponent extends AndroidInjector<SingUpSuccessActivity> {
	public interface Factory extends AndroidInjector.Factory<SingUpSuccessActivity> {
	}
}
