/*
 * Starts a PIN reset from a phone number: a tap on the send-code button checks the typed number,
 * stores it in a shared Account and asks the RegistrationViewModel to reset it. An observer on
 * passwordResultLive then shows progress, shows an error toast, or opens
 * PinVerificationCodeActivity with that same Account. Views are read through a lazily filled id
 * cache.
 */
package com.gartanex.tapandgo.ui.reset_pin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.base.BaseActivity;

import app.ids.ViewIds;
import app.util.FocusHintListener;
import app.viewmodel.RegistrationViewModel;

import dagger.android.AndroidInjection;

import kotlin.text.StringsKt;

import java.util.HashMap;

public final class ResetPinActivity extends BaseActivity {
    /**
     * Read by onCreate when it builds the view model, so it must already be set by
     * AndroidInjection.inject, which runs first.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public RegistrationViewModel viewModel;
    public HashMap viewCache;

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RegistrationViewModel.class);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pin1);
        setEdgeToEdgeScreen((ConstraintLayout) findCachedViewById(ViewIds.lyResetPin));

        getSupportActionBar().hide();

        TextInputEditText textInputMobile = (TextInputEditText) findCachedViewById(ViewIds.textInputMobile);
        TextInputLayout textInputLayoutCardNbr = (TextInputLayout) findCachedViewById(ViewIds.textInputLayoutCardNbr);
        textInputMobile.setOnFocusChangeListener(new FocusHintListener(textInputMobile, textInputLayoutCardNbr, this));

        // The click handler sets this Account's phone and the observer forwards the same Account,
        // so a later valid click overwrites the phone before the next result is handled.
        final Account pinAccount = new Account();

        ((Button) findCachedViewById(ViewIds.btnSendCode)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextInputEditText mobile = (TextInputEditText) findCachedViewById(ViewIds.textInputMobile);
                // The trimmed text, the one that is sent, must have 10 characters.
                if (StringsKt.trim(String.valueOf(mobile.getText())).toString().length() > 0
                        && StringsKt.trim(String.valueOf(mobile.getText())).toString().length() == 10) {
                    // The trimmed value is stored, so ten digits typed with spaces around them are
                    // sent without the spaces; nine digits fail the check and reach the toast
                    // below.
                    pinAccount.setPhone(StringsKt.trim(String.valueOf(mobile.getText())).toString());
                    viewModel.resetPassword(pinAccount.getPhone());
                    return;
                }
                showToastResource(R.string.activity_login_error_phone_no);
            }
        });

        // With this activity as lifecycle owner, results are delivered only while it is started.
        viewModel.passwordResultLive.observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                if (result == null) {
                    return;
                }
                Button btnSendCode = (Button) findCachedViewById(ViewIds.btnSendCode);
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) findCachedViewById(ViewIds.progressBar);
                // Cases follow the ordinal of the status, so they depend on that enum's
                // declaration order; ordinals other than 0, 1 and 2 change nothing on screen.
                switch (result.getStatus().ordinal()) {
                    case 0: {
                        // success: continue with the verification code screen
                        progressBar.hide();
                        btnSendCode.setVisibility(View.VISIBLE);
                        Intent intent = new Intent(getBaseContext(), PinVerificationCodeActivity.class);
                        // The next screen gets the Account holding the phone just sent, plus
                        // password_reset set to true.
                        intent.putExtra("account", pinAccount);
                        intent.putExtra("password_reset", true);
                        startActivity(intent);
                        break;
                    }
                    case 1: {
                        // error
                        btnSendCode.setVisibility(View.VISIBLE);
                        progressBar.hide();
                        String message = result.getMessage();
                        // A null message falls back to the generic password error text.
                        if (message == null) {
                            message = getString(R.string.activity_password_msg_error);
                        }
                        showToast(message);
                        break;
                    }
                    case 2:
                        // loading
                        btnSendCode.setVisibility(View.INVISIBLE);
                        progressBar.show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Looks the id up once with findViewById and keeps the result, so the first call for
     * btnSendCode searches the layout and later calls read the map; a stored null counts as a miss
     * and is searched again on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
