/*
 * Finishes the card load balance activity when the dialog it is attached to is cancelled, for
 * example by the back key, so the screen closes together with the dialog.
 */
package app.cardload;

import android.content.DialogInterface;

import com.gartanex.tapandgo.ui.loading_card.CardLoadBalanceActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final CardLoadBalanceActivity activity;

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }

   public DialogCancelListener(CardLoadBalanceActivity activity) {
       this.activity = activity;
    }
}
