package app.payment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.model.TempTicket;

import app.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Shows the summary of a TempTicket passed in the "temp_ticket" argument and moves on to payment
 * or back.
 */
public final class PaymentDetailsFragment extends Fragment {
    public HashMap viewCache;
    public TempTicket tempTicket;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        }
        // Arguments are required; opening this fragment without a "temp_ticket" parcelable throws.
        Bundle requireArguments = getArguments();
        if (requireArguments == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Parcelable parcelable = requireArguments.getParcelable("temp_ticket");
        if (parcelable == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.tempTicket = (TempTicket) parcelable;
        return inflater.inflate(R.layout.fragment_ticket_summary, container, false);
    }

    /**
     * Caches views by id so repeated lookups skip findViewById; returns null before the view
     * exists or after it is destroyed.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A missing id is cached as null too, so it is looked up again on the next call.
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        // tempTicket is set in onCreateView, which always runs before this, so each null check
        // below only guards a broken lifecycle.
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.txtLocation);
        Intrinsics.checkNotNullExpressionValue(textView, "txtLocation");
        TempTicket tempTicket2 = this.tempTicket;
        if (tempTicket2 != null) {
            textView.setText(tempTicket2.getSource());
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.txtDestination);
            Intrinsics.checkNotNullExpressionValue(textView2, "txtDestination");
            TempTicket tempTicket3 = this.tempTicket;
            if (tempTicket3 != null) {
                textView2.setText(tempTicket3.getDestination());
                TextView textView3 = (TextView) _$_findCachedViewById(ViewIds.txtBusCompany);
                Intrinsics.checkNotNullExpressionValue(textView3, "txtBusCompany");
                TempTicket tempTicket4 = this.tempTicket;
                if (tempTicket4 != null) {
                    textView3.setText(tempTicket4.getBusCompany());
                    TextView textView4 = (TextView) _$_findCachedViewById(ViewIds.txtDate);
                    Intrinsics.checkNotNullExpressionValue(textView4, "txtDate");
                    TempTicket tempTicket5 = this.tempTicket;
                    if (tempTicket5 != null) {
                        textView4.setText(tempTicket5.getTravelDate());
                        TextView textView5 = (TextView) _$_findCachedViewById(ViewIds.txtTime);
                        Intrinsics.checkNotNullExpressionValue(textView5, "txtTime");
                        TempTicket tempTicket6 = this.tempTicket;
                        if (tempTicket6 != null) {
                            textView5.setText(tempTicket6.getTravelTime());
                            TextView textView6 = (TextView) _$_findCachedViewById(ViewIds.txtPrice);
                            Intrinsics.checkNotNullExpressionValue(textView6, "txtPrice");
                            TempTicket tempTicket7 = this.tempTicket;
                            if (tempTicket7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tempTicket");
                                throw null;
                            }
                            // The price is formatted through a string resource so currency and
                            // layout come from resources.
                            textView6.setText(getResources().getString(R.string.all_label_price, tempTicket7.getPrice()));
                            ((Button) _$_findCachedViewById(ViewIds.btnPreviousToPaymentD)).setOnClickListener(new PaymentClickListener(0, this));
                            ((Button) _$_findCachedViewById(ViewIds.btnNextToDownload)).setOnClickListener(new PaymentClickListener(1, this));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tempTicket");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tempTicket");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tempTicket");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tempTicket");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tempTicket");
        throw null;
    }
}
