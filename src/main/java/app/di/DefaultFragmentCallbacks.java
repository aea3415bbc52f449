package app.di;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Fragment lifecycle callbacks that inject every InjectionMarker fragment before it attaches, so
 * its injected fields are set before onCreate and onCreateView read them.
 */
public final class DefaultFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
	@Override
	@SuppressWarnings("unchecked")
	public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
		if (f instanceof InjectionMarker) {
			// The hosting activity's fragment injector, as AndroidSupportInjection finds it; that
			// class itself still takes the pre-androidx Fragment type in dagger 2.23.2.
			AndroidInjector injector = ((HasSupportFragmentInjector) f.requireActivity()).supportFragmentInjector();
			injector.inject(f);
		}
	}
}
