/*
 * AndroidInjector for MainActivity, with a Factory that builds it from the activity.
 */
package app.di;

import com.gartanex.tapandgo.ui.main.MainActivity;
import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
	public interface Factory extends AndroidInjector.Factory<MainActivity> {
	}
}
