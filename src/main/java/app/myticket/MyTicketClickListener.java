/*
 * Serves three click handlers of MyTicketFragment through one class, chosen by the index given at
 * construction. Index 0 pops the back stack, 1 opens a date picker, and 2 clears the date field
 * and reloads tickets. The owner is cast to MyTicketFragment in every case, so it must be one.
 */
package app.myticket;

import android.app.DatePickerDialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import androidx.fragment.app.FragmentActivity;

import app.ids.ViewIds;
import app.viewmodel.MyTicketViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class MyTicketClickListener implements View.OnClickListener {

    public final int index;
    public final Object owner;

    public MyTicketClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                FragmentActivity activity = ((MyTicketFragment) this.owner).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                activity.getSupportFragmentManager().popBackStack();
                return;
            case 1:
                // The dialog starts at the fragment's calendar, which onDateSet updates, so it
                // reopens on the last picked date, or on today before any pick; the fragment
                // itself receives the chosen date.
                new DatePickerDialog(((MyTicketFragment) owner).requireContext(), (DatePickerDialog.OnDateSetListener) owner, ((MyTicketFragment) owner).calendar.get(Calendar.YEAR), ((MyTicketFragment) owner).calendar.get(Calendar.MONTH), ((MyTicketFragment) owner).calendar.get(Calendar.DAY_OF_MONTH)).show();
                return;
            case 2:
                ((TextInputEditText) ((MyTicketFragment) owner).findCachedView(ViewIds.textInput)).setText("");
                MyTicketViewModel viewModel = ((MyTicketFragment) owner).viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.loadTicketsByDate("");
                return;

            // Only indexes 0 to 2 are handled; any other throws.
            default:
                throw null;
        }
    }
}
