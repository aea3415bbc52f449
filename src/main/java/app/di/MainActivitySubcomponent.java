package app.di;

import com.gartanex.tapandgo.ui.main.MainActivity;

/**
 * Subcomponent through which a MainActivity instance gets its members injected.
 */
public interface MainActivitySubcomponent extends f0.a.a<MainActivity> {
	public interface Factory extends f0.a.a.a_2<MainActivity> {
	}
}
