/*
 * Runs the login screen: onCreate injects dependencies, builds the RegistrationViewModel, wires
 * the fields and links to ClickListener instances, and observes the view model's account result. A
 * login tap runs ClickListener kind 2, which calls viewModel.login. The LOADING, ERROR and SUCCESS
 * states that follow drive the progress bar, the login button and the next screen. An active
 * account has its token stored and opens MainActivity; any other status triggers an SMS resend and
 * hands the account to LoginAccountObserver.
 */
package com.gartanex.tapandgo.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.TapAndGo;
import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.base.BaseActivity;
import com.gartanex.tapandgo.ui.main.MainActivity;

import app.ids.ViewIds;
import app.di.ViewModelFactory;
import app.util.FocusHintListener;
import app.viewmodel.RegistrationViewModel;
import app.login.listeners.LoginAccountObserver;
import app.login.listeners.LoginResetClickListener;

import dagger.android.AndroidInjection;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class LoginActivity extends BaseActivity {

    /**
     * Maps boxed view ids to views; findCachedViewById creates it on first use.
     */
    public HashMap viewCache;

    /**
     * Assigned in onCreate before the layout is set; ClickListener reads it directly.
     */
    public RegistrationViewModel viewModel;
    /**
     * Filled by AndroidInjection.inject and read once in onCreate to build the view model.
     */
    public ViewModelFactory viewModelFactory;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must run first, because the factory read on the next line is null until then
        // and would end onCreate with an uninitialized-property error.
        AndroidInjection.inject(this);
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        viewModel = new ViewModelProvider(this, factory).get(RegistrationViewModel.class);
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedViewById call, or the lookups return null.
        setContentView(R.layout.activity_login);
        setEdgeToEdgeScreen((ConstraintLayout) findCachedViewById(ViewIds.lyLogin));

        ActionBar actionBar = getSupportActionBar();
        // A missing action bar is reported at once rather than surfacing as an NPE from hide().
        Intrinsics.checkNotNull(actionBar);
        actionBar.hide();

        SpannableString spanString = new SpannableString("Reset it here");
        // "Reset it here" has 13 characters, so the span from 0 to 13 underlines the whole link
        // text.
        spanString.setSpan(new UnderlineSpan(), 0, 13, 0);
        TextView txtReset = (TextView) findCachedViewById(ViewIds.txtReset);
        txtReset.setText(spanString);
        ((TextView) findCachedViewById(ViewIds.txtReset)).setOnClickListener(new LoginResetClickListener(this));
        TextInputEditText textInputPhoneNo = (TextInputEditText) findCachedViewById(ViewIds.textInputPhoneNo);
        TextInputLayout textInputLayoutCardNbr = (TextInputLayout) findCachedViewById(ViewIds.textInputLayoutCardNbr);
        // Each input field gets a FocusHintListener paired with its own TextInputLayout: the phone
        // field with textInputLayoutCardNbr, and the password field with textInputLayoutCardNbr2.
        textInputPhoneNo.setOnFocusChangeListener(new FocusHintListener(textInputPhoneNo, textInputLayoutCardNbr, this));
        TextInputEditText textInputPassword = (TextInputEditText) findCachedViewById(ViewIds.textInputPassword);
        TextInputLayout textInputLayoutCardNbr2 = (TextInputLayout) findCachedViewById(ViewIds.textInputLayoutCardNbr2);
        textInputPassword.setOnFocusChangeListener(new FocusHintListener(textInputPassword, textInputLayoutCardNbr2, this));

        ((TextView) findCachedViewById(ViewIds.txtCreateAccount)).setOnClickListener(new ClickListener(0, this));
        ((TextView) findCachedViewById(ViewIds.txtReset)).setOnClickListener(new ClickListener(1, this));

        viewModel.accountResultLive.observe(this, new Observer<Result<Account>>() {
            @Override
            public void onChanged(Result<Account> result) {
                switch (result.getStatus()) {
                    // LOADING hid the login button and this branch does not show it again, so it
                    // stays invisible while the app moves on or the SMS step runs.
                    case SUCCESS:
                        ((ContentLoadingProgressBar) findCachedViewById(ViewIds.progressBar)).hide();
                        Account account = result.getData();

                        // The constant comes first, so a null status falls into the SMS branch
                        // instead of throwing.
                        if ("active".equals(account.getStatus())) {
                            // The token goes to the static TapAndGo.token for the running process
                            // and to default shared preferences under "token"; apply() writes it
                            // asynchronously.
                            TapAndGo.token = account.getToken();

                            //  save data to shared preference
                            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
                            sharedPref.edit().putString("token", TapAndGo.token).apply();

                            Intent intent = new Intent(getBaseContext(), MainActivity.class);
                            startActivity(intent);
                            // finishAffinity closes this activity and those below it in the task,
                            // so Back from MainActivity cannot return to login.
                            finishAffinity();

                        } else {
                            // The typed password is copied into the returned account before
                            // LoginAccountObserver receives it.
                            account.setPassword(String.valueOf(((TextInputEditText) findCachedViewById(ViewIds.textInputPassword)).getText()));

                            // The resend sets loading first, so the new observer never sees the
                            // result of an earlier attempt; the observer of that attempt is removed.
                            viewModel.resendSms(account.getPhone());
                            viewModel.passwordResultLive.removeObservers(LoginActivity.this);
                            viewModel.passwordResultLive.observe(LoginActivity.this,
                                    new LoginAccountObserver(LoginActivity.this, account));
                        }
                        break;
                    case ERROR:
                        ((ContentLoadingProgressBar) findCachedViewById(ViewIds.progressBar)).hide();
                        ((Button) findCachedViewById(ViewIds.btnLogin)).setVisibility(View.VISIBLE);
                        // The button is made visible again so the user can retry, and the toast
                        // shows the message carried by the result.
                        showToast(result.getMessage());
                        break;
                    case LOADING:
                        ((ContentLoadingProgressBar) findCachedViewById(ViewIds.progressBar)).show();
                        ((Button) findCachedViewById(ViewIds.btnLogin)).setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });

        ((Button) findCachedViewById(ViewIds.btnLogin)).setOnClickListener(new ClickListener(2, this));
    }

    /**
     * Returns the view for an id and calls findViewById only on a cache miss. A null result is
     * stored, but because get then returns null again, it is looked up afresh on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            view = findViewById(id);
            cache.put(id, view);
        }
        return view;
    }
}
