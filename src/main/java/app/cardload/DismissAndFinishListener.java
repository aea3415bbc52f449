/*
 * Dismisses the dialog held in dialogHolder and then finishes the activity when the view is
 * tapped. The holder is read at click time, so its element must be set by then.
 */
package app.cardload;

import android.app.Dialog;
import android.view.View;

import com.gartanex.tapandgo.ui.loading_card.CardLoadBalanceActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

 public final class DismissAndFinishListener implements View.OnClickListener{
    @Override
    public final void onClick(View view) {
        ((Dialog)this.dialogHolder.element).dismiss();
        this.activity.finish();
    }

     public DismissAndFinishListener(CardLoadBalanceActivity activity, ObjectRef dialogHolder) {
        this.activity = activity;
        this.dialogHolder = dialogHolder;
    }

     public final CardLoadBalanceActivity activity;
     public final ObjectRef dialogHolder;
}
