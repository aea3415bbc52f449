/*
 * Click listener shared by the welcome screen's buttons. The int given at construction decides
 * whether a tap starts the login or the sign-up activity, with the WelcomeActivity as the intent's
 * context.
 */
package com.gartanex.tapandgo.ui.welcome;

import android.content.Intent;
import android.view.View;

import com.gartanex.tapandgo.ui.login.LoginActivity;
import com.gartanex.tapandgo.ui.signup.SignUpActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final int which;
    public final WelcomeActivity activity;

    @Override
    public final void onClick(View view) {
        // 0 opens the login screen, 1 opens the sign-up screen
        if (this.which != 0) {
            if (this.which != 1) {
                // Any value other than 0 or 1 reaches throw null, which raises a
                // NullPointerException.
                throw null;
            }
            this.activity.startActivity(new Intent(this.activity, SignUpActivity.class));
            return;
        }
        this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
    }

    public ButtonClickListener(int which, WelcomeActivity activity) {
        this.which = which;
        this.activity = activity;
    }
}
