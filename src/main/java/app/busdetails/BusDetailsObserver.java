/*
 * Turns each bus-lookup Result pushed to it into screen changes on its BusDetailsFragment,
 * choosing a branch by the ordinal of the result's status. Ordinal 2 shows the progress bar.
 * Ordinal 1 hides the bar and either toasts an error or, for code 404, falls through to the no-bus
 * layout. Ordinal 0 hides the bar and either loads the list into the fragment's busDetailsAdapter
 * or, when the list is empty, shows that same no-bus layout. All views come from the fragment's
 * findCachedView, so the fragment's view must exist when a value arrives.
 */
package app.busdetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.database.Result;

import app.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BusDetailsObserver implements Observer {

    public final BusDetailsFragment fragment;

    public BusDetailsObserver(BusDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        // A null value changes nothing on screen.
        if (result == null)
            return;
        switch (result.getStatus().ordinal()) {
            case 2:
                ((ContentLoadingProgressBar) fragment.findCachedView(ViewIds.progressBar)).show();
                return;
            case 1:
                ((ContentLoadingProgressBar) fragment.findCachedView(ViewIds.progressBar)).hide();
                // A 404 is not toasted; it breaks out of the switch and shows the no-bus layout,
                // just as an empty list does.
                if (result.getCode() != 404) {
                    Toast.makeText(fragment.requireActivity().getApplicationContext(), result.getMessage() == null ? fragment.getString(R.string.fragment_bus_details_error_bus_details_fetch) : result.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                break;
            case 0:
                ((ContentLoadingProgressBar) fragment.findCachedView(ViewIds.progressBar)).hide();
                Intrinsics.checkNotNull(result.getData());
                if (!((List) result.getData()).isEmpty()) {
                    RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(ViewIds.rvBusDetails);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "rvBusDetails");
                    recyclerView.setVisibility(View.VISIBLE);
                    BusListAdapter adapter = fragment.busDetailsAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("busDetailsAdapter");
                        throw null;
                    }
                    Intrinsics.checkNotNull(result.getData());
                    List list = (List) result.getData();
                    // Clearing before adding replaces the adapter's list outright, so buses from
                    // an earlier result do not stay behind.
                    adapter.buses.clear();
                    adapter.buses.addAll(list);
                    adapter.notifyDataSetChanged();
                    return;
                }
                break;
            // Any other status ordinal is ignored.
            default:
                return;
        }
        LinearLayout linearLayout = (LinearLayout) fragment.findCachedView(ViewIds.lyNoBusError);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "lyNoBusError");
        linearLayout.setVisibility(View.VISIBLE);
    }
}
