package app.signup;

import androidx.lifecycle.Observer;

import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.signup.SignUpSetPinActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same forwarding as SignUpResultObserver, for the PIN reset result, so either observer drives
 * the same handler with its captured account.
 */
public final class PinResetResultObserver implements Observer<Result> {
    /**
     * Both fields are final, so each observer drives one activity with the account fixed at
     * creation.
     */
    public final SignUpSetPinActivity activity;
    public final Account account;

    public PinResetResultObserver(SignUpSetPinActivity activity, Account account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onChanged(Result result) {
        // A null result fails here, before the handler runs.
        Intrinsics.checkNotNullParameter(result, "result");
        // The account passed is the captured one, not one read from the activity when the result
        // arrives.
        SignUpSetPinActivity.handleResult(this.activity, result, this.account);
    }
}
