/*
 * AndroidInjector for ProfileActivity, with a Factory that takes the activity and returns it.
 */
package app.di;

import com.gartanex.tapandgo.ui.profile.ProfileActivity;
import dagger.android.AndroidInjector;

public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
	public interface Factory extends AndroidInjector.Factory<ProfileActivity> {
	}
}
