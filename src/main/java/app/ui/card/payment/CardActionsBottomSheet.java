package app.ui.card.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gartanex.tapandgo.R;

import h0.o.c.g_2;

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
        if (onClickListener == null) {
            g_2.a("deleteClickListener");
            throw null;
        }
        if (onClickListener2 == null) {
            g_2.a("editClickListener");
            throw null;
        }
        if (onClickListener3 == null) {
            g_2.a("loadclickListener");
            throw null;
        }
        this.deleteClickListener = onClickListener;
        this.editClickListener = onClickListener2;
        this.loadClickListener = onClickListener3;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            g_2.a("inflater");
            throw null;
        }
        return layoutInflater.inflate(R.layout.bottom_sheet_card_actions, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            g_2.a("view");
            throw null;
        }
        View findViewById = view.findViewById(R.id.lytDelete);
        g_2.a(findViewById, "view.findViewById<LinearLayout>(R.id.lytDelete)");
        this.deleteLayout = (LinearLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.lytEdit);
        g_2.a(findViewById2, "view.findViewById<LinearLayout>(R.id.lytEdit)");
        this.editLayout = (LinearLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.lytLoadBalance);
        g_2.a(findViewById3, "view.findViewById<Linear\u2026out>(R.id.lytLoadBalance)");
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
                    g_2.b("lytLoadBalance");
                    throw null;
                }
            } else {
                g_2.b("lytEdit");
                throw null;
            }
        } else {
            g_2.b("lytDelete");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
