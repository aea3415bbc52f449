/*
 * Dismisses the success dialog and finishes the payment activity when the dialog's close button is
 * clicked. The dialog is reached through an ObjectRef that CardTransactionObserver fills before
 * attaching this listener, so element is set before any click.
 */
package app.ui.card.payment;

import android.app.Dialog;
import android.view.View;

import com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class PaymentCloseListener implements View.OnClickListener {
    public final ObjectRef dialogRef;
    public final PaymentMoMOActivity activity;

    public PaymentCloseListener(PaymentMoMOActivity activity, ObjectRef dialogRef) {
        this.activity = activity;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        ((Dialog) this.dialogRef.element).dismiss();
        this.activity.finish();
    }
}
