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
import kotlin.reflect.KProperty;

public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public AppUpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        int updateType;
        // Only proceeds when the update availability equals 2 (available); any other value returns
        // without starting a flow.
        if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
            return;
        }
        try {
            // The mode is 1 only when mode 0 is not allowed and mode 1 is; in every other case it
            // stays 0.
            if (!appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                updateType = AppUpdateType.IMMEDIATE;
            } else {
                updateType = AppUpdateType.FLEXIBLE;
            }
            // The install-state listener is registered only for mode 0, before the flow is
            // started.
            if (updateType == AppUpdateType.FLEXIBLE) {
                AppUpdateManager appUpdateManager = MainActivity.obtainAppUpdateManager(activity);
                Lazy listenerLazy = activity.appUpdatedListenerLazy;
                KProperty property = MainActivity.properties[1];
                appUpdateManager.registerListener((InstallStateUpdatedListener) listenerLazy.getValue());
            }
            // 1991 is the request code that the activity result for this flow will carry.
            MainActivity.obtainAppUpdateManager(activity).startUpdateFlowForResult(appUpdateInfo, updateType, activity, 1991);
        } catch (IntentSender.SendIntentException exception) {
            exception.printStackTrace();
        }
    }
}
