/*
 * Shows the sign-up form and wires two SignUpClickListener instances: one on the create-account
 * button and one on the terms link inside the label text. The create path runs validateInput,
 * which stops at the first bad field with a toast. The listener then reads the activity's public
 * viewModel field and its id-cached views.
 */
package com.gartanex.tapandgo.ui.signup;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.ui.base.BaseActivity;

import app.ids.ViewIds;
import app.signup.LinkSpan;
import app.viewmodel.RegistrationViewModel;

import dagger.android.AndroidInjection;

import kotlin.Pair;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class SignUpActivity extends BaseActivity {
    public ViewModelProvider.Factory viewModelFactory;
    public RegistrationViewModel viewModel;
    public HashMap viewCache;

    /**
     * Checks the sign-up fields and shows an error message for the first invalid one.
     * The e-mail is optional but must be well-formed when given.
     */
    public static final boolean validateInput(SignUpActivity activity) {
        TextInputEditText firstName = (TextInputEditText) activity.findCachedViewById(ViewIds.textInputFirstName);
        int errorRes;
        // Fields are checked in order (first name, last name, phone, e-mail) and only the first
        // failure is reported, so an empty first name shows its own error even when every other
        // field is empty too.
        if (String.valueOf(firstName.getText()).length() == 0) {
            errorRes = R.string.activity_sign_up_error_first_name;
        } else {
            TextInputEditText lastName = (TextInputEditText) activity.findCachedViewById(ViewIds.textInputLastName);
            if (String.valueOf(lastName.getText()).length() == 0) {
                errorRes = R.string.activity_sign_up_error_last_name;
            } else {
                TextInputEditText phone = (TextInputEditText) activity.findCachedViewById(ViewIds.textInputPhoneNo);
                // Phone length counts the untrimmed text: empty text or fewer than 10 characters
                // gives the phone error, while 10 or more, such as 11 digits, passes.
                if (String.valueOf(phone.getText()).length() != 0) {
                    TextInputEditText phoneAgain = (TextInputEditText) activity.findCachedViewById(ViewIds.textInputPhoneNo);
                    if (String.valueOf(phoneAgain.getText()).length() >= 10) {
                        TextInputEditText email = (TextInputEditText) activity.findCachedViewById(ViewIds.textInputEmail);
                        // An empty e-mail returns true before the pattern is tried; any other text
                        // must fully match Patterns.EMAIL_ADDRESS, so a value with no @ gets the
                        // e-mail error.
                        if (String.valueOf(email.getText()).length() <= 0) {
                            return true;
                        }
                        TextInputEditText emailAgain = (TextInputEditText) activity.findCachedViewById(ViewIds.textInputEmail);
                        String emailText = String.valueOf(emailAgain.getText());
                        if (!TextUtils.isEmpty(emailText) && Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
                            return true;
                        }
                        errorRes = R.string.activity_sign_up_error_email;
                    } else {
                        errorRes = R.string.activity_sign_up_error_phone_no;
                    }
                } else {
                    errorRes = R.string.activity_sign_up_error_phone_no;
                }
            }
        }
        // Each failing branch ends here with one toast and a false result, so the listener creates
        // nothing.
        activity.showToastResource(errorRes);
        return false;
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        // Built after injection has set viewModelFactory; SignUpClickListener later reads this
        // field.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RegistrationViewModel.class);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        setEdgeToEdgeScreen((ConstraintLayout) findCachedViewById(ViewIds.lyRegistration));

        getSupportActionBar().hide();

        ((Button) findCachedViewById(ViewIds.btnNewAccount)).setOnClickListener(new SignUpClickListener(SignUpClickListener.CREATE_ACCOUNT, this));

        // make the terms link inside the label clickable
        TextView txtTermsAndCondition = (TextView) findCachedViewById(ViewIds.txtTermsAndCondition);
        // Each pair holds the link text to find in the label and the listener handed to its
        // LinkSpan.
        Pair[] links = {
                new Pair<>(getString(R.string.activity_sign_up_label_terms_link), new SignUpClickListener(SignUpClickListener.OPEN_TERMS, this))
        };
        SpannableString spannable = new SpannableString(txtTermsAndCondition.getText());
        for (Pair link : links) {
            LinkSpan span = new LinkSpan(link);
            // The search is case-sensitive from index 0, so only the first occurrence is linked;
            // the label must contain the text, or start is -1 and setSpan throws.
            int start = StringsKt.indexOf(txtTermsAndCondition.getText().toString(), (String) link.getFirst(), 0, false);
            // A 5-character link found at index 10 gets a span from 10 to 15, with the end
            // excluded.
            spannable.setSpan(span, start, ((String) link.getFirst()).length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what passes taps on the text to clickable spans.
        txtTermsAndCondition.setMovementMethod(LinkMovementMethod.getInstance());
        txtTermsAndCondition.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Same id cache as the other screens: a found view is reused, while a null one is searched
     * again.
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
