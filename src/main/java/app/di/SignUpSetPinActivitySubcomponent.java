/*
 * Declares an AndroidInjector for SignUpSetPinActivity and a Factory that takes the activity
 * instance.
 */
package app.di;

import com.gartanex.tapandgo.ui.signup.SignUpSetPinActivity;
import dagger.android.AndroidInjector;

public interface SignUpSetPinActivitySubcomponent extends AndroidInjector<SignUpSetPinActivity> {
	public interface Factory extends AndroidInjector.Factory<SignUpSetPinActivity> {
	}
}
