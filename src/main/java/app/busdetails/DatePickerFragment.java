package app.busdetails;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

/**
 * Dialog that lets the user pick a travel date no earlier than today and reports it to the given
 * listener, or once re-created, to the trip form shown.
 */
public final class DatePickerFragment extends DialogFragment {
    public final DatePickerDialog.OnDateSetListener listener;

    public DatePickerFragment(@NonNull final DatePickerDialog.OnDateSetListener listener) {
        super();
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    /** Used when the fragment manager re-creates the dialog, which then has no listener of its own. */
    public DatePickerFragment() {
        super();
        this.listener = null;
    }

    @Override
    public @NonNull Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        // The dialog opens on today's date; month is zero-based as Calendar gives it.
        int day = today.get(Calendar.DATE);
        FragmentActivity activity = requireActivity();
        // A re-created dialog hands the picked date to the trip form shown at that moment.
        DatePickerDialog.OnDateSetListener onDateSet = listener != null ? listener : (picker, y, m, d) ->
                ((DatePickerDialog.OnDateSetListener) requireActivity().getSupportFragmentManager().findFragmentByTag("trip_details")).onDateSet(picker, y, m, d);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, onDateSet, year, month, day);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        Intrinsics.checkNotNullExpressionValue(datePicker, "datePickerDialog.datePicker");
        // Subtracting one second keeps the current moment itself selectable, so today stays
        // pickable.
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        return datePickerDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
