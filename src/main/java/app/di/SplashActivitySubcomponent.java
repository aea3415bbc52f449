/*
 * AndroidInjector for SplashActivity, plus a Factory that builds it per activity.
 */
package app.di;

import com.gartanex.tapandgo.ui.splash.SplashActivity;
import dagger.android.AndroidInjector;

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
	public interface Factory extends AndroidInjector.Factory<SplashActivity> {
	}
}
