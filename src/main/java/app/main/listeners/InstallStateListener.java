package app.main.listeners;

import com.gartanex.tapandgo.ui.main.MainActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import timber.log.Timber;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity owner;

    public InstallStateListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStateUpdate(InstallState installState) {

        // Only DOWNLOADED and INSTALLED are handled; every other state is just logged with its number.
        int status = installState.installStatus();
        if (status == InstallStatus.DOWNLOADED) {
            MainActivity.showUpdateSnackbar(owner);
            return;
        }

        if (status == InstallStatus.INSTALLED) {
            // On INSTALLED this listener unregisters itself, so it receives no later states.
            MainActivity.obtainAppUpdateManager(owner).unregisterListener(this);
            return;
        }

        Timber.d("InstallStateUpdatedListener: state: %s", status);
    }
}
