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
 * submits the login. host must be a LoginActivity.
 */
public final class ClickListener implements View.OnClickListener {

    public final int kind;
    public final Object host;

    public ClickListener(int i, Object obj) {
        this.kind = i;
        this.host = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            int i2 = 1;
            if (i != 1) {
                if (i != 2) {
                    // Any kind other than 0, 1 or 2 throws a NullPointerException when clicked.
                    throw null;
                } else {
                    String valueOf = String.valueOf(((TextInputEditText) ((LoginActivity) this.host)._$_findCachedViewById(ViewIds.textInputPhoneNo)).getText());
                    String valueOf2 = String.valueOf(((TextInputEditText) ((LoginActivity) this.host)._$_findCachedViewById(ViewIds.textInputPassword)).getText());
                    // The phone number must have at least 10 characters; "0123456789" passes and
                    // "123456789" is rejected before the password is checked.
                    if (!(valueOf.length() == 0) && valueOf.length() >= 10) {
                        // i2 starts at 1 and is cleared only for a non-empty password, so it acts
                        // as an "empty password" flag.
                        if (valueOf2.length() != 0) {
                            i2 = 0;
                        }
                        if (i2 == 0) {
                            RegistrationViewModel registrationViewModel = ((LoginActivity) this.host).viewModel;
                            if (registrationViewModel != null) {
                                // The login goes to the view model, which reports progress and the
                                // result through accountResultLive.
                                registrationViewModel.login(valueOf, valueOf2);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            ((LoginActivity) this.host).showToastResource(R.string.activity_login_error_password);
                            return;
                        }
                    } else {
                        ((LoginActivity) this.host).showToastResource(R.string.activity_login_error_phone_no);
                        return;
                    }
                }
            } else {
                ((LoginActivity) this.host).startActivity(new Intent(((LoginActivity) this.host).getBaseContext(), ResetPinActivity.class));
            }
        } else {
            ((LoginActivity) this.host).startActivity(new Intent(((LoginActivity) this.host).getBaseContext(), SignUpActivity.class));
        }
    }
}
