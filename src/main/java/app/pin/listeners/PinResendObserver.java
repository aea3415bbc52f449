/*
 * Follows each Result of a PIN-code resend on the verification screen, switching its progress bar,
 * resend prompt and countdown according to the status ordinal.
 */
package app.pin.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.ui.reset_pin.PinVerificationCodeActivity;

import app.ids.ViewIds;

public final class PinResendObserver implements Observer<Result> {
    public final PinVerificationCodeActivity activity;

    public PinResendObserver(PinVerificationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Result result) {
        // A null emission is ignored and leaves the spinner as it was.
        if (result == null) {
            return;
        }

        // Ordinals other than 0, 1 and 2 fall through all branches with no effect.
        int ordinal = result.getStatus().ordinal();
        if (ordinal == 0) {
            ((ContentLoadingProgressBar) activity.findCachedView(ViewIds.progressBar)).hide();
            TextView txtResend = ((TextView) activity.findCachedView(ViewIds.txtResend));
            // The resend prompt is hidden and the activity's shared timer started only on ordinal
            // 0, so a failed resend leaves the prompt visible.
            txtResend.setVisibility(View.GONE);
            activity.timer.start();
        } else if (ordinal == 1) {
            ((ContentLoadingProgressBar) activity.findCachedView(ViewIds.progressBar)).hide();
            // A null message falls back to the stock error string, so the toast is never given
            // null.
            activity.showToast(
                    result.getMessage() != null ? result.getMessage() : activity.getString(R.string
                            .activity_password_msg_error));
        } else if (ordinal == 2) {
            ((ContentLoadingProgressBar) activity.findCachedView(ViewIds.progressBar)).show();
        }
    }
}
