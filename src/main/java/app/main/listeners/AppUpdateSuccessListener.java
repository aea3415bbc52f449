package app.main.listeners;

import android.content.IntentSender;

import com.gartanex.tapandgo.ui.main.MainActivity;

import d.d.a.c.a.a.l;

import h0.q.e;

public final class AppUpdateSuccessListener<ResultT> implements d.d.a.c.a.f.a {
    public final MainActivity activity;

    public AppUpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {
        int i;
        d.d.a.c.a.a.a appUpdateInfo = (d.d.a.c.a.a.a) obj;
        // Only proceeds when the info's c field equals 2; any other value returns without starting
        // a flow.
        if (((l) appUpdateInfo).c != 2) {
            return;
        }
        try {
            // The mode is 1 only when mode 0 is not allowed and mode 1 is; in every other case it
            // stays 0.
            if (!appUpdateInfo.a(0) && appUpdateInfo.a(1)) {
                i = 1;
            } else {
                i = 0;
            }
            // The install-state listener is registered only for mode 0, before the flow is
            // started.
            if (i == 0) {
                d.d.a.c.a.a.b appUpdateManager = MainActivity.obtainAppUpdateManager(activity);
                h0.c listenerLazy = activity.appUpdatedListenerLazy;
                e property = MainActivity.properties[1];
                appUpdateManager.a((d.d.a.c.a.b.c) listenerLazy.getValue());
            }
            // 1991 is the request code that the activity result for this flow will carry.
            MainActivity.obtainAppUpdateManager(activity).a(appUpdateInfo, i, activity, 1991);
        } catch (IntentSender.SendIntentException exception) {
            exception.printStackTrace();
        }
    }
}
