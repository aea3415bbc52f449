package app.main.listeners;

import android.view.View;

import com.gartanex.tapandgo.ui.main.MainActivity;

public final class MainUpdateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Called from the update snackbar; it completes the downloaded update.
        MainActivity.obtainAppUpdateManager(activity).completeUpdate();
    }
}
