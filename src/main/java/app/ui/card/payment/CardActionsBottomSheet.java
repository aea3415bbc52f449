/*
 * Shows a bottom sheet offering three card actions: delete, edit and load balance. Each action is
 * wired to a click listener that the caller supplies. The constructor captures the listeners,
 * onCreateView inflates the layout, and onViewCreated looks up the three rows and attaches the
 * listeners to them. The rows therefore exist only after the view has been created. The sheet
 * keeps no other state and does nothing on a click itself.
 */
package app.ui.card.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gartanex.tapandgo.R;

import kotlin.jvm.internal.Intrinsics;

public final class CardActionsBottomSheet extends BottomSheetDialogFragment {
    public LinearLayout deleteLayout;
    public LinearLayout editLayout;
    public LinearLayout loadBalanceLayout;
    public View.OnClickListener deleteClickListener;
    public View.OnClickListener editClickListener;
    public View.OnClickListener loadClickListener;

    /**
     * All three listeners must be non-null. A null argument fails its check and throws before the
     * sheet is built.
     */
    public CardActionsBottomSheet(View.OnClickListener deleteClickListener, View.OnClickListener editClickListener, View.OnClickListener loadClickListener) {
        Intrinsics.checkNotNullParameter(deleteClickListener, "deleteClickListener");
        Intrinsics.checkNotNullParameter(editClickListener, "editClickListener");
        Intrinsics.checkNotNullParameter(loadClickListener, "loadclickListener");
        this.deleteClickListener = deleteClickListener;
        this.editClickListener = editClickListener;
        this.loadClickListener = loadClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bottom_sheet_card_actions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each row is looked up and then cast to LinearLayout. A missing id makes findViewById
        // return null, and the check throws before the cast.
        View deleteView = view.findViewById(R.id.lytDelete);
        Intrinsics.checkNotNullExpressionValue(deleteView, "view.findViewById<LinearLayout>(R.id.lytDelete)");
        this.deleteLayout = (LinearLayout) deleteView;
        View editView = view.findViewById(R.id.lytEdit);
        Intrinsics.checkNotNullExpressionValue(editView, "view.findViewById<LinearLayout>(R.id.lytEdit)");
        this.editLayout = (LinearLayout) editView;
        View loadBalanceView = view.findViewById(R.id.lytLoadBalance);
        Intrinsics.checkNotNullExpressionValue(loadBalanceView, "view.findViewById<Linear\u2026out>(R.id.lytLoadBalance)");
        this.loadBalanceLayout = (LinearLayout) loadBalanceView;
        // Each field was assigned a checked non-null view just above, so the else branches that
        // throw for lytDelete, lytEdit and lytLoadBalance cannot be reached from this method.
        LinearLayout deleteLayout = this.deleteLayout;
        if (deleteLayout != null) {
            deleteLayout.setOnClickListener(this.deleteClickListener);
            LinearLayout editLayout = this.editLayout;
            if (editLayout != null) {
                editLayout.setOnClickListener(this.editClickListener);
                LinearLayout loadBalanceLayout = this.loadBalanceLayout;
                if (loadBalanceLayout != null) {
                    loadBalanceLayout.setOnClickListener(this.loadClickListener);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("lytLoadBalance");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("lytEdit");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lytDelete");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
