/*
 * AndroidInjector for ResetPinActivity, with a Factory that builds it per activity.
 */
package app.di;

import com.gartanex.tapandgo.ui.reset_pin.ResetPinActivity;
import dagger.android.AndroidInjector;

public interface ResetPinActivitySubcomponent extends AndroidInjector<ResetPinActivity> {
	public interface Factory extends AndroidInjector.Factory<ResetPinActivity> {
	}
}
