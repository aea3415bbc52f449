/*
 * Handles clicks for three controls of the card history screen and picks the behavior from the
 * action number given at construction. Action 0 opens a DatePickerDialog that reports back to the
 * fragment's onDateSet. Action 1 empties the search field and filters again with the empty text,
 * and action 2 pops the activity's back stack. Any other action throws a NullPointerException when
 * clicked.
 */
package app.cardhistory;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.view.View;
import android.widget.Filter;

import com.google.android.material.textfield.TextInputEditText;

import app.ids.ViewIds;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Calendar;

/**
 * One listener class serves three controls of the card history fragment, chosen by action.
 */
public final class HistoryClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 are handled, and CardHistoryFragment creates one instance for each.
     */
    public final int action;
    public final CardHistoryFragment fragment;

    @Override
    public final void onClick(View clickedView) {
        // For action 0, the dialog is seeded from fragment.calendar and its listener is the
        // fragment, so the chosen day lands in onDateSet and updates that same calendar.
        int selected = this.action;
        if (selected != 0) {
            if (selected != 1) {
                if (selected != 2) {
                    // throw null raises a NullPointerException, so an unknown action fails at
                    // click time rather than at construction.
                    throw null;
                } else {
                    // getActivity() is null once the fragment is detached, and a click then throws
                    // instead of popping.
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        if (fragmentManager == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            // popBackStack is asynchronous: the top entry is removed when the
                            // fragment manager next runs its pending operations, not within this
                            // call.
                            fragmentManager.popBackStack();
                        }
                    }
                }
            } else {
                ((TextInputEditText) this.fragment.findCachedView(ViewIds.textInputSearch)).setText("");
                // Clearing the text before reading it back makes the trimmed filter text empty.
                // The adapter's filter decides what an empty constraint shows.
                CardHistoryAdapter adapter = this.fragment.cardHistoryAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cardHistoryAdapter");
                    throw null;
                }
                Filter filter = adapter.getFilter();
                TextInputEditText searchInput = (TextInputEditText) this.fragment.findCachedView(ViewIds.textInputSearch);
                Intrinsics.checkExpressionValueIsNotNull(searchInput, "textInputSearch");
                Editable searchText = searchInput.getText();
                if (searchText == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    Intrinsics.checkExpressionValueIsNotNull(searchText, "textInputSearch.text!!");
                    filter.filter(StringsKt.trim(searchText));
                }
            }
        } else {

            (new DatePickerDialog(this.fragment.requireContext(),
                    this.fragment,
                    this.fragment.calendar.get(Calendar.YEAR),
                    this.fragment.calendar.get(Calendar.MONTH),
                    this.fragment.calendar.get(Calendar.DAY_OF_MONTH))).
                    show();
        }
    }

    public HistoryClickListener(int action, CardHistoryFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

}
