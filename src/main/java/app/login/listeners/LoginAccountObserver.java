/*
 * Reacts to each Result of a login request by driving the login screen's progress bar and, on the
 * ordinal-0 status, opening PIN verification for the account captured at construction. The status
 * is read by ordinal position, so reordering the status enum's constants would change which branch
 * runs.
 */
package app.login.listeners;

import android.content.Intent;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.ui.login.LoginActivity;
import com.gartanex.tapandgo.ui.reset_pin.PinVerificationCodeActivity;

import app.ids.ViewIds;

public final class LoginAccountObserver implements Observer<Result> {
    public final LoginActivity loginActivity;
    public final Account account;

    public LoginAccountObserver(LoginActivity loginActivity, Account account) {
        this.loginActivity = loginActivity;
        this.account = account;
    }

    @Override
    public void onChanged(Result result) {
        if (result == null) {
            return;
        }

        // Ordinal 1 hides the spinner and toasts the message, ordinal 2 shows the spinner, and any
        // other non-zero ordinal returns with no UI change.
        int ordinal = result.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                ((ContentLoadingProgressBar) loginActivity.findCachedViewById(ViewIds.progressBar)).hide();
                loginActivity.showToast(result.getMessage());
                return;
            }
            if (ordinal == 2) {
                ((ContentLoadingProgressBar) loginActivity.findCachedViewById(ViewIds.progressBar)).show();
                return;
            }
            return;
        }

        ((ContentLoadingProgressBar) loginActivity.findCachedViewById(ViewIds.progressBar)).hide();
        // The account given to the constructor, not anything carried by the Result, is forwarded
        // under the "account" extra.
        loginActivity.startActivity(new Intent(loginActivity.getBaseContext(), PinVerificationCodeActivity.class)
                .putExtra("account", account));
    }
}
