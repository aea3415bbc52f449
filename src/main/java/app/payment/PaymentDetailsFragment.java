/*
 * Shows a summary of the ticket being booked and leads on to payment. onCreateView reads the
 * TempTicket passed as the "temp_ticket" argument into tempTicket. onViewCreated copies its
 * source, destination, bus company, travel date, time and price into labels, and hooks the back
 * and next buttons to PaymentClickListener, which reads tempTicket again when moving on. Views
 * come from findCachedView, and onDestroyView empties its cache.
 */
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

public final class PaymentDetailsFragment extends Fragment {
    /**
     * Maps view ids to views found under getView; cleared when the view is destroyed.
     */
    public HashMap viewCache;
    /**
     * Set only in onCreateView; PaymentClickListener reads it when moving on to payment.
     */
    public TempTicket tempTicket;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Bundle arguments = getArguments();
        // Both the arguments bundle and the ticket inside it are required; if either is missing,
        // this throws before any layout is inflated.
        Intrinsics.checkNotNull(arguments);
        Parcelable parcelable = arguments.getParcelable("temp_ticket");
        Intrinsics.checkNotNull(parcelable);
        this.tempTicket = (TempTicket) parcelable;
        return inflater.inflate(R.layout.fragment_ticket_summary, container, false);
    }

    /**
     * Returns the cached view for an id, or looks it up under getView and caches it. With no view
     * yet, it returns null without caching; a failed lookup is stored as null and tried again next
     * time, since a null entry reads as a miss.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            // Clearing here drops the references to the destroyed views, so a new view hierarchy
            // is looked up fresh.
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        TextView sourceLabel = (TextView) findCachedView(ViewIds.txtLocation);
        Intrinsics.checkNotNullExpressionValue(sourceLabel, "txtLocation");
        TempTicket tempTicket2 = this.tempTicket;
        // tempTicket is read again and checked before each label; once onCreateView has set it,
        // every check passes, and each else branch throws only if it was never set.
        if (tempTicket2 != null) {
            sourceLabel.setText(tempTicket2.getSource());
            TextView destinationLabel = (TextView) findCachedView(ViewIds.txtDestination);
            Intrinsics.checkNotNullExpressionValue(destinationLabel, "txtDestination");
            TempTicket tempTicket3 = this.tempTicket;
            if (tempTicket3 != null) {
                destinationLabel.setText(tempTicket3.getDestination());
                TextView companyLabel = (TextView) findCachedView(ViewIds.txtBusCompany);
                Intrinsics.checkNotNullExpressionValue(companyLabel, "txtBusCompany");
                TempTicket tempTicket4 = this.tempTicket;
                if (tempTicket4 != null) {
                    companyLabel.setText(tempTicket4.getBusCompany());
                    TextView dateLabel = (TextView) findCachedView(ViewIds.txtDate);
                    Intrinsics.checkNotNullExpressionValue(dateLabel, "txtDate");
                    TempTicket tempTicket5 = this.tempTicket;
                    if (tempTicket5 != null) {
                        dateLabel.setText(tempTicket5.getTravelDate());
                        TextView timeLabel = (TextView) findCachedView(ViewIds.txtTime);
                        Intrinsics.checkNotNullExpressionValue(timeLabel, "txtTime");
                        TempTicket tempTicket6 = this.tempTicket;
                        if (tempTicket6 != null) {
                            timeLabel.setText(tempTicket6.getTravelTime());
                            TextView priceLabel = (TextView) findCachedView(ViewIds.txtPrice);
                            Intrinsics.checkNotNullExpressionValue(priceLabel, "txtPrice");
                            TempTicket tempTicket7 = this.tempTicket;
                            if (tempTicket7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tempTicket");
                                throw null;
                            }
                            // The price is passed as the argument of a formatted string resource
                            // instead of being set as raw text; the two buttons that follow get
                            // listener indexes 0 for back and 1 for moving on to payment.
                            priceLabel.setText(getResources().getString(R.string.all_label_price, tempTicket7.getPrice()));
                            ((Button) findCachedView(ViewIds.btnPreviousToPaymentD)).setOnClickListener(new PaymentClickListener(0, this));
                            ((Button) findCachedView(ViewIds.btnNextToDownload)).setOnClickListener(new PaymentClickListener(1, this));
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
