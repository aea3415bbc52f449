package app.ui.card.payment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import app.ids.ViewIds;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.CardTransactionStatus;
import com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity;

import e0.o.f0_2;

import h0.o.c.g_2;

/**
 * Handles each transaction status poll: PENDING keeps the spinner running, and any other status
 * ends polling and shows the success dialog for SUCCESSFUL, the payment error otherwise.
 */
public final class CardTransactionObserver<T> implements f0_2 {
    public final PaymentMoMOActivity activity;

    public CardTransactionObserver(PaymentMoMOActivity paymentMoMOActivity) {
        this.activity = paymentMoMOActivity;
    }

    @Override
    public void a(Object t) {
        Result result = (Result) t;
        if (result != null) {
            int i = result.getStatus().ordinal();
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        ((ContentLoadingProgressBar) this.activity.findCachedView(ViewIds.progressBar)).show();
                    }
                } else if (result.getCode() != 403) {
                    ((ContentLoadingProgressBar) this.activity.findCachedView(ViewIds.progressBar)).hide();
                    d.d.a.b.x.b alertDialogBuilder = new d.d.a.b.x.b(this.activity);
                    String message = result.getMessage();
                    alertDialogBuilder.a.h = message;
                    alertDialogBuilder.a(R.string.all_ok, null);
                    alertDialogBuilder.b();
                }
            } else {
                Object data = result.getData();
                if (data != null) {
                    // Every status except PENDING, failures included, ends polling here.
                    if (!((CardTransactionStatus) data).getPaymentStatus().equals("PENDING")) {
                        ((ContentLoadingProgressBar) this.activity.findCachedView(ViewIds.progressBar)).hide();
                        TextView textView = (TextView) this.activity.findCachedView(ViewIds.txtPaymentLabel);
                        g_2.a(textView, "txtPaymentLabel");
                        textView.setVisibility(8);
                        PaymentMoMOActivity paymentMoMOActivity = this.activity;
                        Handler handler = paymentMoMOActivity.handler;
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        // Clearing the handler stops any later code from posting more polls.
                        this.activity.handler = null;
                        if (!((CardTransactionStatus) data).getPaymentStatus().equals("SUCCESSFUL")) {
                            d.d.a.b.x.b failedDialogBuilder = new d.d.a.b.x.b(this.activity);
                            failedDialogBuilder.a.h = this.activity.getString(R.string.fragment_payment_error_label_error_in_payment);
                            failedDialogBuilder.a(R.string.all_ok, null);
                            failedDialogBuilder.b();
                            return;
                        }
                        // The dialog is held in a reference box so PaymentCloseListener can
                        // dismiss it.
                        h0.o.c.l dialogRef = new h0.o.c.l();
                        Dialog dialog = new Dialog(this.activity);
                        dialogRef.f = dialog;
                        dialog.setContentView(R.layout.card_loading_successful_layout);
                        View findViewById = ((Dialog) dialogRef.f).findViewById(R.id.imgClosing);
                        g_2.a(findViewById, "dialogBuilder.findViewById(R.id.imgClosing)");
                        ImageView imageView = (ImageView) findViewById;
                        Window window = ((Dialog) dialogRef.f).getWindow();
                        if (window != null) {
                            // A transparent window background lets the layout define the dialog's
                            // visible shape.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            ((Dialog) dialogRef.f).setCancelable(true);
                            ((Dialog) dialogRef.f).setOnCancelListener(new PaymentCancelListener(this.activity));
                            imageView.setOnClickListener(new PaymentCloseListener(this.activity, dialogRef));
                            ((Dialog) dialogRef.f).show();
                        } else {
                            g_2.a();
                            throw null;
                        }
                    } else {
                        ((ContentLoadingProgressBar) this.activity.findCachedView(ViewIds.progressBar)).show();
                        TextView textView2 = (TextView) this.activity.findCachedView(ViewIds.txtPaymentLabel);
                        g_2.a(textView2, "txtPaymentLabel");
                        textView2.setVisibility(0);
                    }
                } else {
                    g_2.a();
                    throw null;
                }
            }
        } else {
            // A null result shows the payment error dialog.
            d.d.a.b.x.b alertDialogBuilder2 = new d.d.a.b.x.b(this.activity);
            String string = this.activity.getString(R.string.fragment_payment_error_label_error_in_payment);
            alertDialogBuilder2.a.h = string;
            alertDialogBuilder2.a(R.string.all_ok, null);
            alertDialogBuilder2.b();
        }
    }
}
