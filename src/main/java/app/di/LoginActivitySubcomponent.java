package app.di;

import com.gartanex.tapandgo.ui.login.LoginActivity;

/**
 * Subcomponent through which a LoginActivity instance gets its members injected.
 */
public interface LoginActivitySubcomponent extends f0.a.a<LoginActivity> {
	public interface Factory extends f0.a.a.a_2<LoginActivity> {
	}
}
