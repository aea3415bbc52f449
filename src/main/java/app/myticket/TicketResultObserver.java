/*
 * Drives the ticket screen from each Result the view model emits, choosing a branch by the status
 * ordinal. Ordinal 2 hides the no-trip label and shows the progress bar. Ordinal 1 hides the bar
 * and toasts the result's message, or a fallback string when there is none. Ordinal 0 hides the
 * bar and either shows the no-trip label in place of an empty list, or shows the list and hands
 * the tickets to ticketAdapter. Null results and other ordinals leave the screen as it is.
 */
package app.myticket;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.database.Result;

import app.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TicketResultObserver<T> implements Observer {

    public final MyTicketFragment fragment;

    public TicketResultObserver(MyTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        if (result != null) {
            int ordinal = result.getStatus().ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        TextView noTripLabel = (TextView) fragment.findCachedView(ViewIds.txtLabelNoTrip);
                        Intrinsics.checkNotNullExpressionValue(noTripLabel, "txtLabelNoTrip");
                        // The label is hidden while waiting, so an earlier empty result does not
                        // show beside the spinner.
                        noTripLabel.setVisibility(View.GONE);
                        ((ContentLoadingProgressBar) fragment.findCachedView(ViewIds.progressBar)).show();
                        return;
                    }
                    return;
                }
                ((ContentLoadingProgressBar) fragment.findCachedView(ViewIds.progressBar)).hide();
                Toast.makeText(fragment.requireActivity().getApplicationContext(), result.getMessage() == null ? fragment.getString(R.string.fragment_my_ticket_error_fetch_ticket) : result.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            ((ContentLoadingProgressBar) fragment.findCachedView(ViewIds.progressBar)).hide();
            // A result with ordinal 0 but no data throws a NullPointerException instead of showing
            // anything.
            if (result.getData() == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (((List) result.getData()).isEmpty()) {
                // An empty list hides the RecyclerView but does not reset the adapter, so its
                // earlier rows stay loaded for when the list is shown again.
                RecyclerView ticketList = (RecyclerView) fragment.findCachedView(ViewIds.ticketRecyclerView);
                Intrinsics.checkNotNullExpressionValue(ticketList, "ticketRecyclerView");
                ticketList.setVisibility(View.GONE);
                TextView noTripLabel = (TextView) fragment.findCachedView(ViewIds.txtLabelNoTrip);
                Intrinsics.checkNotNullExpressionValue(noTripLabel, "txtLabelNoTrip");
                noTripLabel.setVisibility(View.VISIBLE);
            } else {
                RecyclerView ticketList = (RecyclerView) fragment.findCachedView(ViewIds.ticketRecyclerView);
                Intrinsics.checkNotNullExpressionValue(ticketList, "ticketRecyclerView");
                ticketList.setVisibility(View.VISIBLE);
                TextView noTripLabel = (TextView) fragment.findCachedView(ViewIds.txtLabelNoTrip);
                Intrinsics.checkNotNullExpressionValue(noTripLabel, "txtLabelNoTrip");
                noTripLabel.setVisibility(View.GONE);
                MyTicketAdapter adapter = fragment.ticketAdapter;
                // The adapter must be assigned; otherwise this throws after the list has already
                // been made visible.
                if (adapter != null) {
                    adapter.setTickets((List) result.getData());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("myTicketAdapter");
                throw null;
            }
        }
    }
}
