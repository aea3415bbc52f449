/*
 * Injects activities as each is created and prepares their fragments for injection. An activity
 * that implements HasSupportFragmentInjector is injected through AndroidInjection. Any
 * FragmentActivity gets a DefaultFragmentCallbacks registered on its support fragment manager, so
 * its fragments can be injected as they attach. The remaining lifecycle callbacks do nothing.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.android.AndroidInjection;
import dagger.android.support.HasSupportFragmentInjector;

public final class ActivityInjectorCallbacks implements Application.ActivityLifecycleCallbacks {
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// Activities without HasSupportFragmentInjector are skipped here and get no injection from
		// this class.
		if (activity instanceof HasSupportFragmentInjector) {
			AndroidInjection.inject(activity);
		}
		if (activity instanceof FragmentActivity) {
			FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
			// A new callbacks object is made for each activity, so every fragment manager gets its
			// own instance.
			DefaultFragmentCallbacks callbacks = new DefaultFragmentCallbacks();
			// Register the fragment callbacks recursively for child fragments too
			fragmentManager.registerFragmentLifecycleCallbacks(callbacks, true);
		}
	}
	
	@Override
	public void onActivityDestroyed(Activity activity) {
	}
	
	@Override
	public void onActivityPaused(Activity activity) {
	}
	
	@Override
	public void onActivityResumed(Activity activity) {
	}
	
	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outstate) {
	}
	
	@Override
	public void onActivityStarted(Activity activity) {
	}
	
	@Override
	public void onActivityStopped(Activity activity) {
	}
}
