/*
 * Shows a short "Reset.." toast through the login activity's base context whenever the attached
 * view is tapped; the clicked view itself is never read.
 */
package app.login.listeners;

import android.view.View;
import android.widget.Toast;

import com.gartanex.tapandgo.ui.login.LoginActivity;

public final class LoginResetClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginResetClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(activity.getBaseContext(), "Reset..", Toast.LENGTH_SHORT).show();
    }
}
