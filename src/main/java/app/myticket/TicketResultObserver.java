package app.myticket;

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

/**
 * Observes a ticket fetch Result and switches progress bar, list and no-trip label by the Result
 * status ordinal.
 */
public final class TicketResultObserver<T> implements Observer {

    public final MyTicketFragment fragment;

    public TicketResultObserver(MyTicketFragment myTicketFragment) {
        this.fragment = myTicketFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        if (result != null) {
            // Ordinal 0 is success, 1 is error and 2 is loading, following the enum's declaration
            // order.
            int i = result.getStatus().ordinal();
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        TextView textView = (TextView) fragment._$_findCachedViewById(ViewIds.txtLabelNoTrip);
                        Intrinsics.checkNotNullExpressionValue(textView, "txtLabelNoTrip");
                        // The no-trip label is hidden while loading so it does not show under the
                        // spinner.
                        textView.setVisibility(8);
                        ((ContentLoadingProgressBar) fragment._$_findCachedViewById(ViewIds.progressBar)).show();
                        return;
                    }
                    return;
                }
                ((ContentLoadingProgressBar) fragment._$_findCachedViewById(ViewIds.progressBar)).hide();
                // An error keeps the current list and shows the server message or a fallback
                // string.
                Toast.makeText(fragment.requireActivity().getApplicationContext(), result.getMessage() == null ? fragment.getString(R.string.fragment_my_ticket_error_fetch_ticket) : result.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            ((ContentLoadingProgressBar) fragment._$_findCachedViewById(ViewIds.progressBar)).hide();
            if (result.getData() == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (((List) result.getData()).isEmpty()) {
                RecyclerView recyclerView = (RecyclerView) fragment._$_findCachedViewById(ViewIds.ticketRecyclerView);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "ticketRecyclerView");
                recyclerView.setVisibility(8);
                TextView textView2 = (TextView) fragment._$_findCachedViewById(ViewIds.txtLabelNoTrip);
                Intrinsics.checkNotNullExpressionValue(textView2, "txtLabelNoTrip");
                textView2.setVisibility(0);
            } else {
                RecyclerView recyclerView2 = (RecyclerView) fragment._$_findCachedViewById(ViewIds.ticketRecyclerView);
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "ticketRecyclerView");
                recyclerView2.setVisibility(0);
                TextView textView3 = (TextView) fragment._$_findCachedViewById(ViewIds.txtLabelNoTrip);
                Intrinsics.checkNotNullExpressionValue(textView3, "txtLabelNoTrip");
                textView3.setVisibility(8);
                MyTicketAdapter adapter = fragment.ticketAdapter;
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
