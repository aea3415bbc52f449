/*
 * Declares an AndroidInjector for RegisterCardActivity and a Factory that creates one per
 * activity.
 */
package app.di;

import com.gartanex.tapandgo.ui.register_card.RegisterCardActivity;
import dagger.android.AndroidInjector;

public interface RegisterCardActivitySubcomponent extends AndroidInjector<RegisterCardActivity> {
	public interface Factory extends AndroidInjector.Factory<RegisterCardActivity> {
	}
}
