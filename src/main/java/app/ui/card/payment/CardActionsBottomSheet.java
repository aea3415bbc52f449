package app.ui.card.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gartanex.tapandgo.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet offering delete, edit and load-balance actions, each routed to a listener supplied
 * by the caller.
 */
public final class CardActionsBottomSheet extends BottomSheetDialogFragment {
    public LinearLayout deleteLayout;
    public LinearLayout editLayout;
    public LinearLayout loadBalanceLayout;
    public View.OnClickListener deleteClickListener;
    public View.OnClickListener editClickListener;
    public View.OnClickListener loadClickListener;

    /**
     * All three listeners are required; a null one throws before any field is set.
     */
    public CardActionsBottomSheet(View.OnClickListener onClickListener, View.OnClickListener onClickListener2, View.OnClickListener onClickListener3) {
        Intrinsics.checkNotNullParameter(onClickListener, "deleteClickListener");
        Intrinsics.checkNotNullParameter(onClickListener2, "editClickListener");
        Intrinsics.checkNotNullParameter(onClickListener3, "loadclickListener");
        this.deleteClickListener = onClickListener;
        this.editClickListener = onClickListener2;
        this.loadClickListener = onClickListener3;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.bottom_sheet_card_actions, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.lytDelete);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<LinearLayout>(R.id.lytDelete)");
        this.deleteLayout = (LinearLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.lytEdit);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById<LinearLayout>(R.id.lytEdit)");
        this.editLayout = (LinearLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.lytLoadBalance);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById<Linear\u2026out>(R.id.lytLoadBalance)");
        this.loadBalanceLayout = (LinearLayout) findViewById3;
        LinearLayout linearLayout = this.deleteLayout;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(this.deleteClickListener);
            LinearLayout linearLayout2 = this.editLayout;
            if (linearLayout2 != null) {
                linearLayout2.setOnClickListener(this.editClickListener);
                LinearLayout linearLayout3 = this.loadBalanceLayout;
                if (linearLayout3 != null) {
                    linearLayout3.setOnClickListener(this.loadClickListener);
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
