package app.ui.card.payment;

import android.app.Dialog;
import android.view.View;

import com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity;

/**
 * Close button on the success dialog; it dismisses the dialog first so the dialog is not left
 * attached to the finishing activity.
 */
public final class PaymentCloseListener implements View.OnClickListener {
    public final h0.o.c.l dialogRef;
    public final PaymentMoMOActivity activity;

    public PaymentCloseListener(PaymentMoMOActivity paymentMoMOActivity, h0.o.c.l dialogRef) {
        this.activity = paymentMoMOActivity;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        ((Dialog) this.dialogRef.f).dismiss();
        this.activity.finish();
    }
}
