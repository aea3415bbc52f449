/*
 * Handles taps on the login screen for one LoginActivity, with the action fixed by the kind given
 * at construction. Kinds 0 and 1 start the sign-up and reset-PIN activities. Kind 2 reads the
 * phone and password fields through the host's view cache, checks them, and passes them to the
 * host's view model, which performs the login. A failed check shows a toast on the host instead.
 */
package com.gartanex.tapandgo.ui.login;

import android.content.Intent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.ui.reset_pin.ResetPinActivity;
import com.gartanex.tapandgo.ui.signup.SignUpActivity;

import app.ids.ViewIds;
import app.viewmodel.RegistrationViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class for three actions, chosen by kind: 0 opens sign-up, 1 opens reset PIN, 2
 * submits the login.
 */
public final class ClickListener implements View.OnClickListener {

    /**
     * Fixed per instance; any value other than 0, 1 or 2 makes onClick throw a
     * NullPointerException.
     */
    public final int kind;
    /**
     * The activity that every branch uses to start screens, read fields or show toasts.
     */
    public final LoginActivity host;

    public ClickListener(int kind, LoginActivity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            int passwordEmpty = 1;
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                } else {
                    String phone = String.valueOf(((TextInputEditText) this.host.findCachedViewById(ViewIds.textInputPhoneNo)).getText());
                    String password = String.valueOf(((TextInputEditText) this.host.findCachedViewById(ViewIds.textInputPassword)).getText());
                    // The phone must be non-empty and at least 10 characters: "0712345678" passes
                    // and "12345" shows the phone error. The phone is checked before the password,
                    // so with both fields empty only the phone error appears.
                    if (!(phone.length() == 0) && phone.length() >= 10) {
                        // passwordEmpty starts at 1 and is cleared only for a non-empty password.
                        if (password.length() != 0) {
                            passwordEmpty = 0;
                        }
                        if (passwordEmpty == 0) {
                            // Null until LoginActivity.onCreate assigns it; a tap in that state
                            // fails with an uninitialized-property error.
                            RegistrationViewModel registrationViewModel = this.host.viewModel;
                            if (registrationViewModel != null) {
                                registrationViewModel.login(phone, password);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            this.host.showToastResource(R.string.activity_login_error_password);
                            return;
                        }
                    } else {
                        this.host.showToastResource(R.string.activity_login_error_phone_no);
                        return;
                    }
                }
            } else {
                this.host.startActivity(new Intent(this.host.getBaseContext(), ResetPinActivity.class));
            }
        } else {
            this.host.startActivity(new Intent(this.host.getBaseContext(), SignUpActivity.class));
        }
    }
}
