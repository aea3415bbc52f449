/*
 * Acts on each transaction-status Result while a payment is being polled. On ordinal 0 the payment
 * status decides what happens. PENDING keeps the bar and label visible. Any other value clears the
 * handler's queue, drops the handler and shows either a success dialog, whose cancel or close both
 * finish the activity, or an error dialog. Ordinal 2 shows the bar, 1 reports the message unless
 * the code is 403, and a null Result shows the payment error dialog.
 */
package app.cardload;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.CardTransactionStatus;
import com.gartanex.tapandgo.ui.loading_card.CardLoadBalanceActivity;

import app.ids.ViewIds;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Casts are unchecked, so each value must be a Result, and on ordinal 0 its data must be a
 * CardTransactionStatus.
 */
public final class TransactionStatusObserver<T> implements Observer {
        public final CardLoadBalanceActivity activity;

        @Override
        public void onChanged(Object t) {
            Result result = (Result) t;
            if (result != null) {
                TextView paymentLabel;
                switch (result.getStatus().ordinal()) {
                    // Ordinals follow the status enum's declaration order, the same mapping the
                    // other observers here rely on.
                    case 0:
                        Object data = result.getData();
                        // A success with no data throws NullPointerException.
                        if (data == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // Only the exact string PENDING keeps waiting. Any other status stops
                        // polling and shows the success dialog for SUCCESSFUL, the payment error
                        // otherwise. A null payment status throws here.
                        if (((CardTransactionStatus)data).getPaymentStatus().equals("PENDING")) {
                            ((ContentLoadingProgressBar)this.activity.findCachedView(ViewIds.progressBar)).show();
                            // The PENDING branch schedules no further check itself.
                            paymentLabel = (TextView)this.activity.findCachedView(ViewIds.txtPaymentLabel);
                            Intrinsics.checkExpressionValueIsNotNull(paymentLabel, "txtPaymentLabel");
                            paymentLabel.setVisibility(View.VISIBLE);
                        } else {
                            ((ContentLoadingProgressBar)this.activity.findCachedView(ViewIds.progressBar)).hide();
                            paymentLabel = (TextView)this.activity.findCachedView(ViewIds.txtPaymentLabel);
                            Intrinsics.checkExpressionValueIsNotNull(paymentLabel, "txtPaymentLabel");
                            paymentLabel.setVisibility(View.GONE);
                            CardLoadBalanceActivity cardActivity = this.activity;
                            Handler pollHandler = cardActivity.pollHandler;
                            if (pollHandler != null) {
                                // removeCallbacksAndMessages(null) drops every pending callback
                                // and message, including any queued PaymentTimeoutChecker and
                                // pollRunnable.
                                pollHandler.removeCallbacksAndMessages(null);
                            }

                            // A null handler also stops PaymentObserver from scheduling new
                            // timeout checks, because it skips a null handler.
                            this.activity.pollHandler = null;
                            if (!((CardTransactionStatus)data).getPaymentStatus().equals("SUCCESSFUL")) {
                                MaterialAlertDialogBuilder failedDialogBuilder = new MaterialAlertDialogBuilder(this.activity);
                                failedDialogBuilder.setMessage(this.activity.getString(R.string.fragment_payment_error_label_error_in_payment));
                                failedDialogBuilder.setPositiveButton(R.string.all_ok, null);
                                failedDialogBuilder.show();
                                // break ends the case here, so the success dialog below is built
                                // only for SUCCESSFUL.
                                break;
                            }
                            // ObjectRef lets DismissAndFinishListener reach the dialog created
                            // here; that listener reads element when the close image is clicked.
                            ObjectRef dialogHolder = new ObjectRef();
                            Dialog dialog = new Dialog(this.activity);
                            dialogHolder.element = dialog;
                            ((Dialog)dialogHolder.element).setContentView(R.layout.card_loading_successful_layout);
                            // findViewById searches the content view set just above, so
                            // setContentView must come first. A layout without imgClosing fails
                            // the null check.
                            View closeButton = ((Dialog)dialogHolder.element).findViewById(R.id.imgClosing);
                            Intrinsics.checkExpressionValueIsNotNull(closeButton, "dialogBuilder.findViewById(R.id.imgClosing)");
                            Window dialogWindow = ((Dialog)dialogHolder.element).getWindow();
                            if (dialogWindow == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            // A transparent background lets only the layout's own content show.
                            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            ((Dialog)dialogHolder.element).setCancelable(true);
                            ((Dialog)dialogHolder.element).setOnCancelListener(new DialogCancelListener(this.activity));
                            // Cancelling the dialog and tapping the close image both finish the
                            // activity. Cancel goes through DialogCancelListener, and the image
                            // goes through DismissAndFinishListener, which dismisses the dialog
                            // first.
                            closeButton.setOnClickListener(new DismissAndFinishListener(this.activity, dialogHolder));
                            ((Dialog)dialogHolder.element).show();
                        }
                        break;
                    case 2:
                        ((ContentLoadingProgressBar)this.activity.findCachedView(ViewIds.progressBar)).show();
                        break;
                    case 1:
                        // A 403 response is not reported to the user
                        if (result.getCode() != 403) {
                            ((ContentLoadingProgressBar)this.activity.findCachedView(ViewIds.progressBar)).hide();
                            // The bar is hidden only on this reporting path; on a 403 it keeps
                            // whatever state it had.
                            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this.activity);
                            dialogBuilder.setMessage(result.getMessage());
                            dialogBuilder.setPositiveButton(R.string.all_ok, null);
                            dialogBuilder.show();
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // A null Result is treated as a failed payment and shown with the payment error
                // string. The handler and polling state are left as they were.
                MaterialAlertDialogBuilder errorDialogBuilder = new MaterialAlertDialogBuilder(this.activity);
                String errorMessage = this.activity.getString(R.string.fragment_payment_error_label_error_in_payment);
                errorDialogBuilder.setMessage(errorMessage);
                errorDialogBuilder.setPositiveButton(R.string.all_ok, null);
                errorDialogBuilder.show();
            }
        }

    public TransactionStatusObserver(CardLoadBalanceActivity activity) {
        this.activity = activity;
    }
    }
