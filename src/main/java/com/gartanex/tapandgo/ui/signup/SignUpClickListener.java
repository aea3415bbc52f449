package com.gartanex.tapandgo.ui.signup;

import android.content.Intent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.TermsCondition;

import app.ids.ViewIds;
import app.viewmodel.RegistrationViewModel;

/**
 * Click handler of the sign-up screen; clickLevel selects the action:
 * creating the account or opening the terms and conditions.
 */
public final class SignUpClickListener implements View.OnClickListener {

    /**
     * Creates the account from the form.
     */
    public static final int CLICK_LEVEL1 = 0;

    /**
     * Opens the terms and conditions screen.
     */
    public static final int CLICK_LEVEL2 = 1;

    public final int clickLevel;
    /**
     * Always a SignUpActivity in practice; it is cast to one in both branches.
     */
    public final Object context;

    public SignUpClickListener(int clickLevel, Object context) {
        this.clickLevel = clickLevel;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        if (clickLevel != CLICK_LEVEL1) {
            if (clickLevel != CLICK_LEVEL2) {
                // Any level other than the two constants throws a NullPointerException.
                throw null;
            }
            ((SignUpActivity) context).startActivity(new Intent((SignUpActivity) context, TermsCondition.class));
            return;
        }
        if (SignUpActivity.validateInput((SignUpActivity) context)) {
            SignUpActivity activity = (SignUpActivity) context;
            RegistrationViewModel viewModel = activity.viewModel;
            String firstName = String.valueOf(((TextInputEditText) activity.findCachedViewById(ViewIds.textInputFirstName)).getText());
            String lastName = String.valueOf(((TextInputEditText) activity.findCachedViewById(ViewIds.textInputLastName)).getText());
            String phone = String.valueOf(((TextInputEditText) activity.findCachedViewById(ViewIds.textInputPhoneNo)).getText());
            String email = String.valueOf(((TextInputEditText) activity.findCachedViewById(ViewIds.textInputEmail)).getText());
            // Stored in the view model and also passed as an extra, so the next screen gets its
            // own copy while the view model keeps the original.
            Account account = viewModel.currentAccount = new Account(0, null, firstName, lastName, phone, email, "", "", null);
            Intent intent = new Intent(activity, SignUpSetPinActivity.class);
            intent.putExtra("account", account);
            activity.startActivity(intent);
        }
    }
}
