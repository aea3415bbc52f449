/*
 * AndroidInjector for SetNewPinActivity, plus a Factory that builds it per activity.
 */
package app.di;

import com.gartanex.tapandgo.ui.reset_pin.SetNewPinActivity;
import dagger.android.AndroidInjector;

public interface SetNewPinActivitySubcomponent extends AndroidInjector<SetNewPinActivity> {
	public interface Factory extends AndroidInjector.Factory<SetNewPinActivity> {
	}
}
