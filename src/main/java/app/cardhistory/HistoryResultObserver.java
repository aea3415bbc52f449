/*
 * Reacts to each history Result published by the view model by updating the fragment's progress
 * bar, empty label, recycler and adapter. The status ordinal picks the branch. Ordinal 2 shows
 * loading, and 1 hides the bar and shows the message, or a fallback string, in a toast. Ordinal 0
 * carries a list that is either shown as empty or reversed and loaded into the adapter. A null
 * Result or any other ordinal changes nothing.
 */
package app.cardhistory;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.database.Result;

import app.ids.ViewIds;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * This is a raw Observer with unchecked casts, so each value must be a Result whose data is a List
 * on ordinal 0.
 */
public final class HistoryResultObserver<T> implements Observer {

    public final CardHistoryFragment fragment;

    @Override
    public void onChanged(Object t) {
        Result result = (Result) t;
        if (result != null) {
            // ordinal() follows the declaration order of the status enum, so reordering its
            // constants changes which branch runs.
            switch (result.getStatus().ordinal()) {
                case 2:
                    // The no-trip label is hidden while loading so it does not sit beside the bar
                    // after an earlier empty result.
                    TextView noTripLabel = (TextView)this.fragment.findCachedView(ViewIds.txtLabelNoTrip);
                    Intrinsics.checkExpressionValueIsNotNull(noTripLabel, "txtLabelNoTrip");
                    noTripLabel.setVisibility(View.GONE);
                    ((ContentLoadingProgressBar)this.fragment.findCachedView(ViewIds.progress_Bar)).show();
                    break;
                case 1:
                    ((ContentLoadingProgressBar)this.fragment.findCachedView(ViewIds.progress_Bar)).hide();
                    // requireActivity throws IllegalStateException if the fragment is detached
                    // when the error arrives. A null message falls back to the string resource.
                    Toast.makeText(this.fragment.requireActivity().getApplicationContext(), result.getMessage() != null?result.getMessage():this.fragment.getString(R.string.fragment_my_ticket_error_fetch_ticket), Toast.LENGTH_LONG).show();
                    break;
                case 0:
                    ((ContentLoadingProgressBar)this.fragment.findCachedView(ViewIds.progress_Bar)).hide();
                    Object data = result.getData();
                    // On ordinal 0 the data must be non-null; a null list throws
                    // NullPointerException before any view changes past the hidden bar.
                    if (data == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // An empty list hides the recycler and shows the no-trip label, and the adapter
                    // keeps its previous items.
                    if(((List<?>)data).isEmpty()){
                        RecyclerView historyView = (RecyclerView)this.fragment.findCachedView(ViewIds.historyRecyclerView);
                        Intrinsics.checkExpressionValueIsNotNull(historyView, "historyRecyclerView");
                        historyView.setVisibility(View.GONE);
                        this.fragment.findCachedView(ViewIds.txtLabelNoTrip).setVisibility(View.VISIBLE);
                    }else{
                        RecyclerView historyView = (RecyclerView)this.fragment.findCachedView(ViewIds.historyRecyclerView);
                        Intrinsics.checkExpressionValueIsNotNull(historyView, "historyRecyclerView");
                        // This path makes the recycler visible but leaves the no-trip label as it
                        // was; only the loading branch hides that label.
                        historyView.setVisibility(View.VISIBLE);
                        CardHistoryAdapter adapter = this.fragment.cardHistoryAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cardHistoryAdapter");
                            throw null;
                        }

                        Iterable items = (Iterable)result.getData();
                        if (items == null) {
                            Intrinsics.throwJavaNpe("$this$reversed");
                            throw null;
                        }

                        // Newest entries first
                        List reversedItems;
                        // A list of zero or one item is copied as it is, since reversing would
                        // change nothing. Larger inputs are copied into a mutable list and
                        // reversed in place, so the Result's own list is not modified. Example:
                        // [A, B, C] becomes [C, B, A].
                        if (items instanceof Collection && ((Collection) items).size() <= 1) {
                            reversedItems = CollectionsKt.toList(items);
                        } else {
                            reversedItems = CollectionsKt.toMutableList(items);
                            Collections.reverse(reversedItems);
                        }

                        Activity activity = this.fragment.getActivity();
                        if (activity == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                            Context baseContext = activity.getBaseContext();
                            Intrinsics.checkExpressionValueIsNotNull(baseContext, "activity!!.baseContext");
                            // The adapter's context is reset to the activity's base context on
                            // every non-empty success.
                            adapter.context = baseContext;
                            // Clearing all three lists before adding stops a repeated result from
                            // duplicating rows. allHistory and historyItems both start as the full
                            // reversed list, and filteredHistory stays empty.
                            adapter.historyItems.clear();
                            adapter.allHistory.clear();
                            adapter.filteredHistory.clear();
                            adapter.allHistory.addAll(reversedItems);
                            adapter.historyItems.addAll(reversedItems);
                            // notifyDataSetChanged rebinds every row because the whole list was
                            // replaced.
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }

    }

    public HistoryResultObserver(CardHistoryFragment fragment) {
        this.fragment = fragment;
    }
}
