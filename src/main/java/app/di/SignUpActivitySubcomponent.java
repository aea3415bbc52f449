/*
 * AndroidInjector for SignUpActivity, with a Factory that creates it per activity.
 */
package app.di;

import com.gartanex.tapandgo.ui.signup.SignUpActivity;
import dagger.android.AndroidInjector;

public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {
	public interface Factory extends AndroidInjector.Factory<SignUpActivity> {
	}
}
