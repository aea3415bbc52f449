package app.main.listeners;

import android.content.IntentSender;

import com.gartanex.tapandgo.ui.main.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Lazy;

public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public AppUpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        int updateType;
        // Only proceeds when an update is available; any other availability returns without
        // starting a flow.
        if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
            return;
        }
        try {
            // The update is immediate only when a flexible one is not allowed and an immediate one
            // is; in every other case it is flexible.
            if (!appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                updateType = AppUpdateType.IMMEDIATE;
            } else {
                updateType = AppUpdateType.FLEXIBLE;
            }
            // The install-state listener is registered only for a flexible update, before the flow
            // is started.
            if (updateType == AppUpdateType.FLEXIBLE) {
                AppUpdateManager appUpdateManager = MainActivity.obtainAppUpdateManager(activity);
                Lazy listenerLazy = activity.appUpdatedListenerLazy;
                appUpdateManager.registerListener((InstallStateUpdatedListener) listenerLazy.getValue());
            }
            // 1991 is the request code that the activity result for this flow will carry.
            MainActivity.obtainAppUpdateManager(activity).startUpdateFlowForResult(appUpdateInfo, updateType, activity, 1991);
        } catch (IntentSender.SendIntentException exception) {
            exception.printStackTrace();
        }
    }
}
