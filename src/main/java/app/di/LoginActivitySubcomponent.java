/*
 * AndroidInjector for LoginActivity, with a Factory that builds it from the activity.
 */
package app.di;

import com.gartanex.tapandgo.ui.login.LoginActivity;
import dagger.android.AndroidInjector;

public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
	public interface Factory extends AndroidInjector.Factory<LoginActivity> {
	}
}
