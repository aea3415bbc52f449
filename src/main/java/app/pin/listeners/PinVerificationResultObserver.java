/*
 * Handles each Result of submitting the verification code: the status ordinal chooses between
 * showing the spinner, toasting an error, or hiding the spinner and opening the sign-up success
 * screen.
 */
package app.pin.listeners;

import android.content.Intent;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.ui.reset_pin.PinVerificationCodeActivity;
import com.gartanex.tapandgo.ui.signup.SingUpSuccessActivity;

import app.ids.ViewIds;

public final class PinVerificationResultObserver implements Observer<Result> {
    public final PinVerificationCodeActivity activity;

    public PinVerificationResultObserver(PinVerificationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Result result) {
        // A null emission is ignored, and ordinals other than 0, 1 and 2 likewise change nothing.
        if (result == null) {
            return;
        }

        int ordinal = result.getStatus().ordinal();
        if (ordinal == 0) {
            ((ContentLoadingProgressBar) activity.findCachedView(ViewIds.progressBar)).hide();

            // The account is read back through the verification activity's static accessor and
            // forwarded under the "account" extra; this observer does not finish the current
            // activity.
            activity.startActivity(new Intent(activity.getBaseContext(), SingUpSuccessActivity.class)
                    .putExtra("account", PinVerificationCodeActivity.getAccount(activity)));
        } else if (ordinal == 1) {
            ((ContentLoadingProgressBar) activity.findCachedView(ViewIds.progressBar)).hide();
            // As in the resend observer, a null message is replaced by the stock error string.
            activity.showToast(
                    result.getMessage() != null ? result.getMessage() : activity.getString(R.string
                            .activity_password_msg_error));
        } else if (ordinal == 2) {
            ((ContentLoadingProgressBar) activity.findCachedView(ViewIds.progressBar)).show();
        }
    }

}
