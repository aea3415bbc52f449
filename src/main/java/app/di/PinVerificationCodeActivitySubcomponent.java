/*
 * Declares an AndroidInjector for PinVerificationCodeActivity, plus a Factory that builds one from
 * the activity instance.
 */
package app.di;

import com.gartanex.tapandgo.ui.reset_pin.PinVerificationCodeActivity;
import dagger.android.AndroidInjector;

public interface PinVerificationCodeActivitySubcomponent extends AndroidInjector<PinVerificationCodeActivity> {
	public interface Factory extends AndroidInjector.Factory<PinVerificationCodeActivity> {
	}
}
