package app.di;

import com.gartanex.tapandgo.ui.splash.SplashActivity;

/**
 * Subcomponent through which a SplashActivity instance gets its members injected.
 */
public interface SplashActivitySubcomponent extends f0.a.a<SplashActivity> {
	public interface Factory extends f0.a.a.a_2<SplashActivity> {
	}
}
