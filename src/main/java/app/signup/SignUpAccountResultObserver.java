package app.signup;

import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.signup.SignUpSetPinActivity;

import e0.o.f0_2;

import h0.o.c.g_2;

/**
 * Same forwarding as the PIN observer, so either observer drives the same handler with its
 * captured account.
 */
public final class SignUpAccountResultObserver<T> implements f0_2<Result<? extends Account>> {
    public final SignUpSetPinActivity activity;
    public final Account account;

    public SignUpAccountResultObserver(SignUpSetPinActivity activity, Account account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void a(Result<? extends Account> result) {
        SignUpSetPinActivity signUpSetPinActivity = this.activity;
        // A null result fails here, before the handler runs.
        g_2.a(result, "result");
        SignUpSetPinActivity.handleResult(signUpSetPinActivity, result, this.account);
    }
}
