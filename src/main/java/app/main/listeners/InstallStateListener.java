package app.main.listeners;

import com.gartanex.tapandgo.ui.main.MainActivity;

import d.d.a.c.a.b.d_2;

public final class InstallStateListener implements d.d.a.c.a.b.c {
    public final AppUpdatedListenerFactory owner;

    public InstallStateListener(AppUpdatedListenerFactory owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object obj) {
        d.d.a.c.a.b.b installState = (d.d.a.c.a.b.b) obj;

        // Only states 11 and 4 are handled; every other state is just logged with its number.
        int status = ((d_2) installState).a_4;
        if (status == 11) {
            MainActivity.showUpdateSnackbar(owner.mainActivity);
            return;
        }

        if (status == 4) {
            // On state 4 this listener unregisters itself, so it receives no later states.
            MainActivity.obtainAppUpdateManager(owner.mainActivity).b(this);
            return;
        }

        Object[] objArr = {status};
        m0.a.a.d.a("InstallStateUpdatedListener: state: %s", objArr);
    }
}
