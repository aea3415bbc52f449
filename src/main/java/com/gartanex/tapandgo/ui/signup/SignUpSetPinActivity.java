/*
 * Collects a new password twice and either creates an account or sets a new password, depending on
 * the boolean "password_reset" extra. onCreate reads the Account, that flag and the SMS code from
 * the launching intent. It stores the Account in the shared RegistrationViewModel and registers
 * observers on the view model's account and password result streams. The button handler checks the
 * input, posts a LOADING Result and launches the matching coroutine on the IO dispatcher in the
 * view model's scope. handleResult maps a Result's status onto the button, the progress bar and
 * the next screen. View lookups go through findCachedView.
 */
package com.gartanex.tapandgo.ui.signup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.base.BaseActivity;
import com.gartanex.tapandgo.ui.reset_pin.PinVerificationCodeActivity;
import com.gartanex.tapandgo.ui.reset_pin.ResetPinSuccessActivity;

import app.ids.ViewIds;
import app.signup.PinResetResultObserver;
import app.signup.SignUpResultObserver;
import app.util.FocusHintListener;
import app.viewmodel.CreateAccountCoroutine;
import app.viewmodel.RegistrationViewModel;
import app.viewmodel.SetNewPasswordCoroutine;

import dagger.android.AndroidInjection;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class SignUpSetPinActivity extends BaseActivity {

    /**
     * onCreate reads this right after AndroidInjection.inject, and nothing in this class assigns
     * it, so the injection call has to run first.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Built lazily by findCachedView and keyed by view id; it stays null until the first lookup.
     */
    public HashMap viewCache;
    public RegistrationViewModel viewModel;
    public boolean isPasswordReset;
    /**
     * Defaults to the empty string, so the reset coroutine gets "" rather than null when the
     * intent has no "sms_code" extra.
     */
    public String smsCode = "";

    public SignUpSetPinActivity() {
        // the compiled pattern is not kept
        Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,}$");
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before the ViewModelProvider call because that call needs
        // viewModelFactory.
        AndroidInjection.inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RegistrationViewModel.class);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_set_pin);

        setEdgeToEdgeScreen((ConstraintLayout) findCachedView(ViewIds.pinSetup));

        getSupportActionBar().hide();
        TextInputEditText textInputPwd = (TextInputEditText) findCachedView(ViewIds.textInputPwd);
        TextInputLayout textInputLayoutCardNbr = (TextInputLayout) findCachedView(ViewIds.textInputLayoutCardNbr);
        textInputPwd.setOnFocusChangeListener(new FocusHintListener(textInputPwd, textInputLayoutCardNbr, SignUpSetPinActivity.this));

        TextInputEditText textInputConfirmPwd = (TextInputEditText) findCachedView(ViewIds.textInputConfirmPwd);
        TextInputLayout textInputLayoutCardNbr2 = (TextInputLayout) findCachedView(ViewIds.textInputLayoutCardNbr2);
        textInputConfirmPwd.setOnFocusChangeListener(new FocusHintListener(textInputConfirmPwd, textInputLayoutCardNbr2, SignUpSetPinActivity.this));

        // A missing "account" extra is not caught here; it throws a few lines below, after the
        // button label has already been set.
        Account account = getIntent().getParcelableExtra("account");
        isPasswordReset = getIntent().getBooleanExtra("password_reset", false);
        smsCode = getIntent().getStringExtra("sms_code") != null ? getIntent().getStringExtra("sms_code") : "";

        Button btnSignUp = (Button) findCachedView(ViewIds.btnSignUp);
        // The same button serves both flows, so only its label tells the user which action runs.
        btnSignUp.setText(getString(isPasswordReset ? R.string.txt_reset_password : R.string.activity_signup_label));

        if (account == null) {
            throw new NullPointerException();
        }
        // Putting the received Account into the view model means the sign-up branch below writes
        // the password onto this same object.
        viewModel.currentAccount = account;
        viewModel.accountResultLive.observe(this, new SignUpResultObserver(this, account));
        viewModel.passwordResultLive.observe(this, new PinResetResultObserver(SignUpSetPinActivity.this, account));
        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both entries are trimmed, so leading and trailing spaces never count toward the
                // length or the match check.
                String password = StringsKt.trim(String.valueOf(((TextInputEditText) findCachedView(ViewIds.textInputPwd)).getText())).toString();
                String passwordConfirm = StringsKt.trim(String.valueOf(((TextInputEditText) findCachedView(ViewIds.textInputConfirmPwd)).getText())).toString();
                // The length check runs before the match check: "abc123" (6 characters) is
                // rejected even if both fields match, while "abc1234" (7) goes on to the
                // comparison.
                if (password.length() <= 6)
                    showToastResource(R.string.activity_password_set_error_password_pattern);
                else if (!password.equals(passwordConfirm))
                    showToastResource(R.string.activity_password_set_error_confirm_password_match);
                else {
                    if (isPasswordReset) {
                        // LOADING is set on the main thread before the coroutine starts, so
                        // observers hide the button before any network work begins.
                        viewModel.passwordResult.setValue(Result.Companion.loading(null));
                        // run the request in the view model's scope
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                new SetNewPasswordCoroutine(viewModel, account.getPhone(), smsCode, password, null));
                    } else {
                        // This writes onto the same Account the screen received, because
                        // viewModel.currentAccount was set to it above. CreateAccountCoroutine gets only
                        // the view model, so the password must be stored first.
                        viewModel.currentAccount.setPassword(password);
                        // Each flow posts to its own LiveData: passwordResult for a reset,
                        // accountResult for sign-up.
                        viewModel.accountResult.setValue(Result.Companion.loading(null));
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                new CreateAccountCoroutine(viewModel, null));
                    }
                }
            }
        });
    }

    /**
     * Returns at once for a null Result. ERROR and SUCCESS both restore the button and hide the
     * progress bar. LOADING sets the button INVISIBLE, which keeps its layout space, and shows the
     * bar. Statuses with no case leave the UI unchanged.
     */
    public static final void handleResult(SignUpSetPinActivity activity, Result result, Account account) {
        if (result == null) {
            return;
        }

        switch (result.getStatus()) {
            case ERROR: {
                Button button = (Button) activity.findCachedView(ViewIds.btnSignUp);
                button.setVisibility(View.VISIBLE);
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) activity.findCachedView(ViewIds.progressBar);
                progressBar.hide();
                String message;
                if (activity.isPasswordReset) {
                    // A server message is preferred; the fallback text differs between the reset
                    // flow and the sign-up flow.
                    message = result.getMessage() != null ? result.getMessage() : activity.getString(R.string.activity_password_reset_msg_error);
                } else {
                    message = result.getMessage() != null ? result.getMessage() : activity.getString(R.string.activity_password_msg_error);
                }
                activity.showToast(message);
                break;
            }
            case SUCCESS: {
                Button button = (Button) activity.findCachedView(ViewIds.btnSignUp);
                button.setVisibility(View.VISIBLE);
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) activity.findCachedView(ViewIds.progressBar);
                progressBar.hide();

                // A reset goes to ResetPinSuccessActivity with no extras, while sign-up passes the
                // Account on to PinVerificationCodeActivity. The current activity is not finished
                // in either case.
                Intent intent = activity.isPasswordReset ? new Intent(activity.getBaseContext(),
                        ResetPinSuccessActivity.class) : new Intent(activity.getBaseContext(), PinVerificationCodeActivity.class);
                if (!activity.isPasswordReset)
                    intent.putExtra("account", account);
                activity.startActivity(intent);
                break;
            }
            case LOADING: {
                Button button = (Button) activity.findCachedView(ViewIds.btnSignUp);
                button.setVisibility(View.INVISIBLE);
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) activity.findCachedView(ViewIds.progressBar);
                progressBar.show();
                break;
            }
        }
    }

    /**
     * Looks up a view once and reuses it afterwards. If findViewById returns null, null is stored,
     * but the next call treats it as a miss and looks it up again.
     */
    public View findCachedView(int id) {
        if (viewCache == null)
            viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
