package app.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Hooks activity creation to inject activities and to attach fragment callbacks; all other
 * lifecycle events do nothing.
 */
public final class ActivityInjectorCallbacks implements Application.ActivityLifecycleCallbacks {
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// Only activities implementing the injectable interface are injected, and before their own
		// setup continues.
		if (activity instanceof f0.a.e.a) {
			e0.w.v.a(activity);
		}
		if (activity instanceof e0.l.d.e) {
			// For fragment-hosting activities, the callbacks are added to the fragment manager's
			// lifecycle callback list.
			e0.l.d.r fragmentManager = ((e0.l.d.e) activity).g();
			DefaultFragmentCallbacks callbacks = new DefaultFragmentCallbacks();
			// Register the fragment callbacks recursively for child fragments too
			fragmentManager.m.a.add(new e0.l.d.q.a(callbacks, true));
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
