/*
 * Handles clicks for the sign-up screen. The action chosen at construction either opens
 * TermsCondition or, once validateInput passes, builds an Account from the form, stores it on the
 * activity's view model and passes it to SignUpSetPinActivity.
 */
package com.gartanex.tapandgo.ui.signup;

import android.content.Intent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.TermsCondition;

import app.ids.ViewIds;
import app.viewmodel.RegistrationViewModel;

/**
 * Click handler of the sign-up screen; action selects what a click does:
 * creating the account or opening the terms and conditions.
 */
public final class SignUpClickListener implements View.OnClickListener {

    public static final int CREATE_ACCOUNT = 0;

    public static final int OPEN_TERMS = 1;

    /**
     * Set at construction and final, so one instance always performs the same action.
     */
    public final int action;
    public final SignUpActivity activity;

    public SignUpClickListener(int action, SignUpActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (action != CREATE_ACCOUNT) {
            if (action != OPEN_TERMS) {
                // Any action other than the two constants throws a NullPointerException.
                throw null;
            }
            activity.startActivity(new Intent(activity, TermsCondition.class));
            return;
        }
        // A failed validation has already shown its toast, so the click simply ends.
        if (SignUpActivity.validateInput(activity)) {
            RegistrationViewModel viewModel = activity.viewModel;
            // Fields are read again after validation, untrimmed, so the Account holds exactly the
            // text validateInput accepted.
            String firstName = String.valueOf(((TextInputEditText) activity.findCachedViewById(ViewIds.textInputFirstName)).getText());
            String lastName = String.valueOf(((TextInputEditText) activity.findCachedViewById(ViewIds.textInputLastName)).getText());
            String phone = String.valueOf(((TextInputEditText) activity.findCachedViewById(ViewIds.textInputPhoneNo)).getText());
            String email = String.valueOf(((TextInputEditText) activity.findCachedViewById(ViewIds.textInputEmail)).getText());
            // The same Account instance is kept as viewModel.currentAccount and is also sent as
            // the intent's account extra.
            Account account = viewModel.currentAccount = new Account(0, null, firstName, lastName, phone, email, "", "", null);
            Intent intent = new Intent(activity, SignUpSetPinActivity.class);
            intent.putExtra("account", account);
            activity.startActivity(intent);
        }
    }
}
