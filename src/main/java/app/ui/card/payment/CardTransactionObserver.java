/*
 * Handles transaction-status results for PaymentMoMOActivity, sharing the activity's handler,
 * spinner and payment label with the polling code. A data result decides the payment's outcome. An
 * error result hides the spinner and shows the server message, unless its code is 403. A loading
 * result shows the spinner, and a null result shows the generic payment error. Ending polling
 * clears all pending work on the activity's handler and sets the field to null, so any code that
 * checks the handler stops scheduling.
 */
package app.ui.card.payment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import app.ids.ViewIds;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.CardTransactionStatus;
import com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Handles each transaction status poll: PENDING keeps the spinner running, and any other status
 * ends polling and shows the success dialog for SUCCESSFUL, the payment error otherwise.
 */
public final class CardTransactionObserver<T> implements Observer {
    public final PaymentMoMOActivity activity;

    public CardTransactionObserver(PaymentMoMOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        Result result = (Result) t;
        if (result != null) {
            int status = result.getStatus().ordinal();
            // Ordinal 0 is handled in the else branch below. An ordinal 1 result with code 403
            // does nothing at all and leaves the spinner as it was.
            if (status != 0) {
                if (status != 1) {
                    if (status == 2) {
                        ((ContentLoadingProgressBar) this.activity.findCachedView(ViewIds.progressBar)).show();
                    }
                } else if (result.getCode() != 403) {
                    ((ContentLoadingProgressBar) this.activity.findCachedView(ViewIds.progressBar)).hide();
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this.activity);
                    String message = result.getMessage();
                    alertDialogBuilder.setMessage(message);
                    alertDialogBuilder.setPositiveButton(R.string.all_ok, null);
                    alertDialogBuilder.show();
                }
            } else {
                Object data = result.getData();
                if (data != null) {
                    // Every status except PENDING, failures included, ends polling here.
                    if (!((CardTransactionStatus) data).getPaymentStatus().equals("PENDING")) {
                        ((ContentLoadingProgressBar) this.activity.findCachedView(ViewIds.progressBar)).hide();
                        TextView paymentLabel = (TextView) this.activity.findCachedView(ViewIds.txtPaymentLabel);
                        Intrinsics.checkNotNullExpressionValue(paymentLabel, "txtPaymentLabel");
                        paymentLabel.setVisibility(View.GONE);
                        PaymentMoMOActivity paymentMoMOActivity = this.activity;
                        // removeCallbacksAndMessages(null) drops every pending runnable and
                        // message on the handler, including a scheduled PaymentStatusChecker.
                        Handler handler = paymentMoMOActivity.handler;
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        this.activity.handler = null;
                        // Any final status other than SUCCESSFUL gets the generic error dialog and
                        // returns before the success dialog is built.
                        if (!((CardTransactionStatus) data).getPaymentStatus().equals("SUCCESSFUL")) {
                            MaterialAlertDialogBuilder failedDialogBuilder = new MaterialAlertDialogBuilder(this.activity);
                            failedDialogBuilder.setMessage(this.activity.getString(R.string.fragment_payment_error_label_error_in_payment));
                            failedDialogBuilder.setPositiveButton(R.string.all_ok, null);
                            failedDialogBuilder.show();
                            return;
                        }
                        // The dialog is held in an ObjectRef so that PaymentCloseListener can
                        // dismiss this same instance from its click handler.
                        ObjectRef dialogRef = new ObjectRef();
                        Dialog dialog = new Dialog(this.activity);
                        dialogRef.element = dialog;
                        dialog.setContentView(R.layout.card_loading_successful_layout);
                        // The close view must exist in card_loading_successful_layout, or the
                        // check throws before the dialog is shown.
                        View closeView = ((Dialog) dialogRef.element).findViewById(R.id.imgClosing);
                        Intrinsics.checkNotNullExpressionValue(closeView, "dialogBuilder.findViewById(R.id.imgClosing)");
                        ImageView closeButton = (ImageView) closeView;
                        // The window background is replaced with a transparent one. If the dialog
                        // has no window, it is never shown and a NullPointerException is thrown
                        // instead.
                        Window window = ((Dialog) dialogRef.element).getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            ((Dialog) dialogRef.element).setCancelable(true);
                            ((Dialog) dialogRef.element).setOnCancelListener(new PaymentCancelListener(this.activity));
                            // Both the close button and cancelling the dialog, which setCancelable
                            // allows, finish the activity after a successful payment.
                            closeButton.setOnClickListener(new PaymentCloseListener(this.activity, dialogRef));
                            ((Dialog) dialogRef.element).show();
                        } else {
                            Intrinsics.throwNpe();
                        }
                    } else {
                        ((ContentLoadingProgressBar) this.activity.findCachedView(ViewIds.progressBar)).show();
                        // While the status is PENDING, the spinner and payment label stay visible.
                        // This branch schedules no further poll itself.
                        TextView paymentLabel = (TextView) this.activity.findCachedView(ViewIds.txtPaymentLabel);
                        Intrinsics.checkNotNullExpressionValue(paymentLabel, "txtPaymentLabel");
                        paymentLabel.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A success result without data throws a NullPointerException.
                    Intrinsics.throwNpe();
                }
            }
        } else {
            // A null result gets the same generic error dialog as a failed payment. The handler is
            // not touched in this branch.
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this.activity);
            String errorMessage = this.activity.getString(R.string.fragment_payment_error_label_error_in_payment);
            alertDialogBuilder.setMessage(errorMessage);
            alertDialogBuilder.setPositiveButton(R.string.all_ok, null);
            alertDialogBuilder.show();
        }
    }
}
