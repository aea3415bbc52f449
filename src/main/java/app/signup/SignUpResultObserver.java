package app.signup;

import androidx.lifecycle.Observer;

import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.signup.SignUpSetPinActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that passes each sign-up (account) result, with the account captured at construction,
 * to the sign-up PIN activity's result handler.
 */
public final class SignUpResultObserver implements Observer<Result> {
    /**
     * Both fields are final, so the same account goes with every result this observer receives.
     */
    public final SignUpSetPinActivity activity;
    public final Account account;

    public SignUpResultObserver(SignUpSetPinActivity activity, Account account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onChanged(Result result) {
        // A null result fails here, before the activity is touched.
        Intrinsics.checkNotNullParameter(result, "result");
        // The same static handler as the PIN-reset observer is used, so both flows share one
        // result path.
        SignUpSetPinActivity.handleResult(this.activity, result, this.account);
    }
}
