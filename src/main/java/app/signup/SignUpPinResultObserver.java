package app.signup;

import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.signup.SignUpSetPinActivity;

import e0.o.f0_2;

import h0.o.c.g_2;

/**
 * Observer that passes each account result, with the account captured at construction, to the
 * sign-up PIN activity's result handler.
 */
public final class SignUpPinResultObserver<T> implements f0_2<Result<? extends Account>> {
    public final SignUpSetPinActivity activity;
    public final Account account;

    public SignUpPinResultObserver(SignUpSetPinActivity activity, Account account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void a(Result<? extends Account> result) {
        SignUpSetPinActivity signUpSetPinActivity = this.activity;
        // A null result fails here, before the activity is touched.
        g_2.a(result, "result");
        SignUpSetPinActivity.handleResult(signUpSetPinActivity, result, this.account);
    }
}
