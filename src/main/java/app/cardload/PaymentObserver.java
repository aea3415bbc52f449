/*
 * Updates the payment screen from each payment Result and, on success, starts polling the
 * transaction status. Ordinal 1 brings the submit button back and shows the message in a dialog.
 * Ordinal 2 shows a connecting label and the progress bar. Ordinal 0 records the start time once,
 * stores the returned code on the activity, asks the CardViewModel for that code's transaction
 * status and schedules a PaymentTimeoutChecker after five seconds. Both 2 and 0 then go on to hide
 * the submit button.
 */
package app.cardload;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.PaymentStatus;
import com.gartanex.tapandgo.ui.loading_card.CardLoadBalanceActivity;

import app.ids.ViewIds;
import app.viewmodel.CardViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentObserver<T> implements Observer {
    public final CardLoadBalanceActivity activity;

    @Override
    public void onChanged(Object t) {
        Result result = (Result) t;
        if (result != null) {
            Button submitButton;
            // Case 1 and the default return early, so only ordinals 2 and 0 reach the
            // submit-button hide after the switch.
            switch (result.getStatus().ordinal()) {
                case 1:
                    // This branch hides the payment label, shows the submit button again and hides
                    // the bar before showing the dialog.
                    TextView errorLabel = (TextView)this.activity.findCachedView(ViewIds.txtPaymentLabel);
                    Intrinsics.checkExpressionValueIsNotNull(errorLabel, "txtPaymentLabel");
                    errorLabel.setVisibility(View.GONE);
                    submitButton = (MaterialButton)this.activity.findCachedView(ViewIds.btnSubmit);
                    Intrinsics.checkExpressionValueIsNotNull(submitButton, "btnSubmit");
                    submitButton.setVisibility(View.VISIBLE);
                    ((ContentLoadingProgressBar)this.activity.findCachedView(ViewIds.progressBar)).hide();
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this.activity);
                    dialogBuilder.setMessage(result.getMessage());
                    dialogBuilder.setPositiveButton(R.string.all_ok, null);
                    dialogBuilder.show();
                    return;
                case 2:
                    // The label is looked up twice, but both lookups return the same cached view.
                    TextView connectingLabel = (TextView)this.activity.findCachedView(ViewIds.txtPaymentLabel);
                    Intrinsics.checkExpressionValueIsNotNull(connectingLabel, "txtPaymentLabel");
                    connectingLabel.setVisibility(View.VISIBLE);
                    TextView connectingText = (TextView)this.activity.findCachedView(ViewIds.txtPaymentLabel);
                    Intrinsics.checkExpressionValueIsNotNull(connectingText, "txtPaymentLabel");
                    connectingText.setText(this.activity.getString(R.string.fragment_payment_statu_connecting_msg));
                    ((ContentLoadingProgressBar)this.activity.findCachedView(ViewIds.progressBar)).show();
                    break;
                case 0:
                    TextView paymentLabel = (TextView)this.activity.findCachedView(ViewIds.txtPaymentLabel);
                    Intrinsics.checkExpressionValueIsNotNull(paymentLabel, "txtPaymentLabel");
                    paymentLabel.setText(this.activity.getString(R.string.payment_fragment_payment_msg));
                    CardLoadBalanceActivity cardActivity = this.activity;
                    // Zero means no attempt has started, so only the first success sets the start
                    // time and later successes keep it. PaymentTimeoutChecker measures its
                    // seven-minute limit from this value.
                    if (cardActivity.startTime == 0L) {
                        cardActivity.startTime = System.currentTimeMillis();
                    }

                    cardActivity = this.activity;
                    Object data = result.getData();
                    if (data == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // A null code throws NullPointerException before cardCode is assigned.
                    String code = ((PaymentStatus)data).getCode();
                    if (code == null) {
                        Intrinsics.throwJavaNpe("<set-?>");
                        throw null;
                    }

                    cardActivity.cardCode = code;
                    CardViewModel viewModelCard = this.activity.viewModelCard;
                    if (viewModelCard == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelCard");
                        throw null;
                    }
                    // The status request uses the code from the same Result, and
                    // TransactionStatusObserver handles its answer.
                    viewModelCard.getCardTransactionStatus(((PaymentStatus)result.getData()).getCode());
                    Handler pollHandler = this.activity.pollHandler;
                    // 5000L is five seconds in milliseconds. When the handler is null, for example
                    // after TransactionStatusObserver clears it, no timeout check is scheduled.
                    if (pollHandler != null) {
                        pollHandler.postDelayed(new PaymentTimeoutChecker(this.activity), 5000L);
                    }
                    break;
                default:
                    return;
            }

            // Only ordinals 2 and 0 reach this point.
            submitButton = (MaterialButton)this.activity.findCachedView(ViewIds.btnSubmit);
            Intrinsics.checkExpressionValueIsNotNull(submitButton, "btnSubmit");
            submitButton.setVisibility(View.GONE);
        }

    }

    public PaymentObserver(CardLoadBalanceActivity activity) {
        this.activity = activity;
    }
}
