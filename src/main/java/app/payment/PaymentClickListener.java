/*
 * Serves the two buttons of PaymentDetailsFragment through one class, chosen by index: 0 goes back
 * by popping the back stack, and 1 moves on to PaymentFragment. The owner is cast to
 * PaymentDetailsFragment in both cases, so it must be one.
 */
package app.payment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.model.TempTicket;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentClickListener implements View.OnClickListener {

    public final int index;
    public final Object owner;

    public PaymentClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                FragmentActivity hostActivity = ((PaymentDetailsFragment) this.owner).requireActivity();
                Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
                hostActivity.getSupportFragmentManager().popBackStack();
                return;

            case 1:
                Bundle bundle = new Bundle();
                TempTicket tempTicket = ((PaymentDetailsFragment) this.owner).tempTicket;
                if (tempTicket == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tempTicket");
                    throw null;
                }
                // Passes the ticket on under the same "temp_ticket" key that
                // PaymentDetailsFragment reads its own argument from.
                bundle.putParcelable("temp_ticket", tempTicket);
                Fragment paymentFragment = new PaymentFragment();
                paymentFragment.setArguments(bundle);
                FragmentActivity activity = ((PaymentDetailsFragment) owner).getActivity();
                // A fragment detached from its activity makes this throw before any transaction
                // starts.
                Intrinsics.checkNotNull(activity);
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager == null) {
                    throw null;
                }
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // The payment screen replaces what booking_fragment holds, under the tag
                // "payment"; adding the transaction to the back stack lets a back press return to
                // this summary.
                transaction.replace(R.id.booking_fragment, paymentFragment, "payment");
                transaction.addToBackStack(null);
                transaction.commit();
                return;

            // Any index other than 0 or 1 throws.
            default:
                throw null;
        }
    }
}
