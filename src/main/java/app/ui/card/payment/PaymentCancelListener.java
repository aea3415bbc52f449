/*
 * Finishes the payment activity when the dialog it is attached to is cancelled.
 * CardTransactionObserver attaches it to the success dialog, which is cancelable.
 */
package app.ui.card.payment;

import android.content.DialogInterface;

import com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity;

public final class PaymentCancelListener implements DialogInterface.OnCancelListener {
    public final PaymentMoMOActivity activity;

    public PaymentCancelListener(PaymentMoMOActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
