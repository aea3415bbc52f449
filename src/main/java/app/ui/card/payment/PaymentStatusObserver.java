/*
 * Handles the result of starting a mobile money payment. A data result stores the returned code on
 * the activity, starts the polling clock once, and asks CardViewModel for the transaction status.
 * It then schedules a PaymentStatusChecker five seconds later on the activity's handler. An error
 * result hides the label and spinner, calls setButtonsHidden(false) and shows the message. A
 * loading result shows a connecting message with the spinner. The data and loading branches both
 * end with setButtonsHidden(true).
 */
package app.ui.card.payment;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import app.ids.ViewIds;
import app.viewmodel.CardViewModel;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.PaymentStatus;
import com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentStatusObserver<T> implements Observer {
    public final PaymentMoMOActivity activity;

    public PaymentStatusObserver(PaymentMoMOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        Result result = (Result) t;
        if (result != null) {
            int status = result.getStatus().ordinal();
            if (status == 0) {
                TextView paymentLabel = (TextView) this.activity.findCachedView(ViewIds.txtPaymentLabel);
                Intrinsics.checkNotNullExpressionValue(paymentLabel, "txtPaymentLabel");
                paymentLabel.setText(this.activity.getString(R.string.payment_fragment_payment_msg));
                // The timestamp is set only while it is 0, so a repeated success result keeps the
                // first start time, and PaymentStatusChecker's seven-minute limit counts from that
                // time.
                if (this.activity.timestamp == 0L) {
                    this.activity.timestamp = System.currentTimeMillis();
                }
                PaymentMoMOActivity paymentMoMOActivity = this.activity;
                Object data = result.getData();
                if (data != null) {
                    String code = ((PaymentStatus) data).getCode();
                    Intrinsics.checkNotNullParameter(code, "<set-?>");
                    paymentMoMOActivity.code = code;
                    CardViewModel viewModelCard = this.activity.viewModelCard;
                    if (viewModelCard == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelCard");
                        throw null;
                    }
                    // The data is read again here, and it is the same non-null object checked
                    // above.
                    viewModelCard.getCardTransactionStatus(((PaymentStatus) result.getData()).getCode());
                    Handler handler = this.activity.handler;
                    // No poll is scheduled when there is no handler. CardTransactionObserver sets
                    // the handler to null once the transaction reaches a final status.
                    if (handler != null) {
                        // Start polling the transaction status after five seconds
                        handler.postDelayed(new PaymentStatusChecker(this.activity), 5000L);
                    }
                } else {
                    Intrinsics.throwNpe();
                }
            } else if (status == 1) {
                TextView errorLabel = (TextView) this.activity.findCachedView(ViewIds.txtPaymentLabel);
                Intrinsics.checkNotNullExpressionValue(errorLabel, "txtPaymentLabel");
                errorLabel.setVisibility(View.GONE);
                this.activity.setButtonsHidden(false);
                ((ContentLoadingProgressBar) this.activity.findCachedView(ViewIds.progressBar)).hide();
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this.activity);
                String message = result.getMessage();
                alertDialogBuilder.setMessage(message);
                alertDialogBuilder.setPositiveButton(R.string.all_ok, null);
                alertDialogBuilder.show();
                return;
            } else if (status == 2) {
                TextView connectingLabel = (TextView) this.activity.findCachedView(ViewIds.txtPaymentLabel);
                Intrinsics.checkNotNullExpressionValue(connectingLabel, "txtPaymentLabel");
                connectingLabel.setVisibility(View.VISIBLE);
                TextView connectingText = (TextView) this.activity.findCachedView(ViewIds.txtPaymentLabel);
                Intrinsics.checkNotNullExpressionValue(connectingText, "txtPaymentLabel");
                connectingText.setText(this.activity.getString(R.string.fragment_payment_statu_connecting_msg));
                ((ContentLoadingProgressBar) this.activity.findCachedView(ViewIds.progressBar)).show();
            } else {
                // Any other ordinal returns before the buttons are hidden.
                return;
            }
            // Only the data and loading branches reach this call, since the error branch returns
            // after calling setButtonsHidden(false).
            this.activity.setButtonsHidden(true);
        }
    }
}
