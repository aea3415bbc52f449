/*
 * Collects a trip's source, destination, date and time, then hands them as a TempTicket to a
 * BusDetailsFragment. Touching the source or destination field starts BusStopActivity for a result
 * under request code 100 or 101, and onActivityResult writes the returned "result" extra into the
 * matching field. The date field opens a DatePickerFragment and the time field a TimePickerDialog.
 * Both write into the shared calendar, and updateDateTimeFields formats that calendar back into
 * the two fields. The booking button checks the fields in order and, when they are filled,
 * replaces the booking container with the bus list and adds that step to the back stack.
 */
package app.busdetails;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ids.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.model.TempTicket;
import com.gartanex.tapandgo.ui.bus_stop.BusStopActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class TripDetailsFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

	/**
	 * Request code for the source stop pick. onActivityResult tells the two picks apart only by
	 * this code and destinationRequestCode.
	 */
	public final int sourceRequestCode = 100;

	public final int destinationRequestCode = 101;

	/**
	 * Holds the chosen date and time. It starts at the moment the fragment is built and is changed
	 * by both pickers, so a date pick keeps an earlier time pick and the other way round.
	 */
	public final Calendar calendar;

	/**
	 * Child views by id for the current view. It is cleared in onDestroyView so that a recreated
	 * view does not get the old view's children.
	 */
	public HashMap viewCache;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		return inflater.inflate(com.gartanex.tapandgo.R.layout.fragment_trip_details, container, false);
	}

	/**
	 * When no view exists yet, or it has been destroyed, this returns null and caches nothing.
	 */
	public View findCachedView(int id) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}

		View view = (View) viewCache.get(id);
		if (view == null) {
			View root = getView();
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			viewCache.put(id, view);
		}

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		HashMap cache = viewCache;
		if (cache != null) {
			// Clearing drops the destroyed view's children, so the next lookups against a new view
			// search it afresh.
			cache.clear();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		// The hour and minute are read once, so the time picker always opens at the time this
		// view was created, not at the last time picked.
		int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
		int currentMinute = calendar.get(Calendar.MINUTE);
		// Fills the date and time fields from the calendar, so on first show they hold the current
		// moment rather than being empty.
		updateDateTimeFields();
		Button startBooking = (MaterialButton) findCachedView(ViewIds.btnStartBooking);

		if (startBooking != null) {
			// Mode 0 makes the button validate the fields and go on to the bus list.
			TripActionClickListener listener = new TripActionClickListener(0, this);
			startBooking.setOnClickListener(listener);
		}

		// The stop fields use touch listeners, not click listeners. Mode 0 fills the source and
		// mode 1 the destination.
		TripTouchListener sourceListener = new TripTouchListener(0, this);
		((TextInputEditText) findCachedView(ViewIds.textInputSource)).setOnTouchListener(sourceListener);
		TripTouchListener destListener = new TripTouchListener(1, this);
		((TextInputEditText) findCachedView(ViewIds.textInputDestination)).setOnTouchListener(destListener);
		// Mode 1 opens the date picker when the date field is tapped.
		TripActionClickListener listener = new TripActionClickListener(1, this);
		((TextInputEditText) findCachedView(ViewIds.textInputDate)).setOnClickListener(listener);

		((TextInputEditText) this.findCachedView(ViewIds.textInputTime))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View view) {

						// The picked time is written as zero-padded 24-hour text, for example 9
						// and 5 become "09:05", and is kept in the calendar for a later date pick.
						TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
							@Override
							public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
								EditText timeInput = (TextInputEditText) findCachedView(ViewIds.textInputTime);
								calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
								calendar.set(Calendar.MINUTE, minute);
								String time = String.format("%02d:%02d", hourOfDay, minute);
								timeInput.setText(time);
							}
						};

						// The true argument asks for a 24-hour dialog, matching the HH:mm text
						// written back.
						new TimePickerDialog(requireActivity(), onTimeSetListener, currentHour, currentMinute, true).show();
					}
				});
	}

	public TripDetailsFragment() {

		super();

		calendar = Calendar.getInstance();
	}

	/**
	 * Refreshes both fields from the calendar, which also holds a time picked earlier in the time
	 * dialog.
	 */
	public final void updateDateTimeFields() {

		// The date is shown as yyyy-MM-dd and the time as HH:mm, so half past two in the afternoon
		// appears as 14:30.
		EditText dateInput = (TextInputEditText) findCachedView(ViewIds.textInputDate);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		dateInput.setText(sdf.format(calendar.getTime()));
		EditText timeInput = (TextInputEditText) this.findCachedView(ViewIds.textInputTime);
		sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
		timeInput.setText(sdf.format(calendar.getTime()));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		String result;
		int inputId;
		// Both picks return their text in the string extra named result. Only the request code
		// decides which field receives it.
		if (requestCode == sourceRequestCode) {
			// A cancelled stop picker leaves the field unchanged.
			if (resultCode != Activity.RESULT_OK) {
				return;
			}

			// A successful result is expected to carry an Intent. A null Intent throws here.
			Intrinsics.checkNotNull(data);

			result = data.getStringExtra("result");
			inputId = ViewIds.textInputSource;
		} else {
			// Any other request code, and any destination pick that did not return RESULT_OK,
			// leave the fields unchanged.
			if (requestCode != destinationRequestCode || resultCode != Activity.RESULT_OK) {
				return;
			}

			Intrinsics.checkNotNull(data);

			result = data.getStringExtra("result");
			inputId = ViewIds.textInputDestination;
		}

		((TextInputEditText) findCachedView(inputId)).setText(result);
	}

	public final void showToast(int messageId) {
		Context context = requireContext();
		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		// The toast is built on the application context and shown for the long duration.
		Toast.makeText(context.getApplicationContext(), messageId, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// The month is zero-based, as DatePicker reports it.
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		updateDateTimeFields();
	}

	/** Mode 0 validates the trip inputs and opens the bus list, mode 1 opens the date picker. */
	public static final class TripActionClickListener implements View.OnClickListener {

		/**
		 * Stored as Object and cast to TripDetailsFragment on each click.
		 */
		public final Object fragment;

		public final int mode;

		@Override
		public final void onClick(View view) {
			// The checks run in the order source, destination, date. The first empty field shows
			// its own message and stops the checks, so a tap shows at most one toast. The time
			// field is not checked. Text is trimmed first, so a field holding only spaces counts
			// as empty: "   " trims to length 0.
			boolean valid = true;
			TripDetailsFragment tripFragment;
			AppCompatEditText input;
			switch (mode) {
				case 0:
					tripFragment = (TripDetailsFragment) fragment;
					input = (TextInputEditText) tripFragment.findCachedView(ViewIds.textInputSource);
					Intrinsics.checkNotNullExpressionValue(input, "textInputSource");
					if (StringsKt.trim(String.valueOf(input.getText())).toString().length() == 0) {
						tripFragment.showToast(R.string.fragment_trip_details_error_select_source);
						valid = false;
						break;
					}

					input = (TextInputEditText) tripFragment.findCachedView(ViewIds.textInputDestination);
					Intrinsics.checkNotNullExpressionValue(input, "textInputDestination");
					if (StringsKt.trim(String.valueOf(input.getText())).toString().length() == 0) {
						tripFragment.showToast(R.string.fragment_trip_details_error_select_destination);
						valid = false;
						break;
					}

					input = (TextInputEditText) tripFragment.findCachedView(ViewIds.textInputDate);
					Intrinsics.checkNotNullExpressionValue(input, "textInputDate");
					if (StringsKt.trim(String.valueOf(input.getText())).toString().length() == 0) {
						tripFragment.showToast(R.string.fragment_trip_details_error_select_travel_date);
						valid = false;
					}
					break;
				case 1:
					// show adds the dialog to the activity's fragment manager under the tag
					// datePicker.
					DialogFragment datePicker = new DatePickerFragment((TripDetailsFragment) fragment);
					FragmentActivity activity = ((TripDetailsFragment) fragment).getActivity();
					Intrinsics.checkNotNull(activity);
					datePicker.show(activity.getSupportFragmentManager(), "datePicker");
					// Returning here keeps the validation and navigation below from running for a
					// date tap.
					return;
				default:
					throw null;
			}

			if (valid) {
				Bundle bundle = new Bundle();
				// All 13 constructor fields start at their defaults. The four trip fields are
				// filled in just after.
				TempTicket ticket = new TempTicket();
				tripFragment = (TripDetailsFragment) fragment;
				input = (TextInputEditText) tripFragment.findCachedView(ViewIds.textInputSource);
				Intrinsics.checkNotNullExpressionValue(input, "textInputSource");
				// Values are stored trimmed, the same way they were checked, so a source typed as
				// "  A  " is saved as "A".
				ticket.setSource(StringsKt.trim(String.valueOf(input.getText())).toString());
				input = (TextInputEditText) tripFragment.findCachedView(ViewIds.textInputDestination);
				Intrinsics.checkNotNullExpressionValue(input, "textInputDestination");
				ticket.setDestination(StringsKt.trim(String.valueOf(input.getText())).toString());
				input = (TextInputEditText) tripFragment.findCachedView(ViewIds.textInputDate);
				Intrinsics.checkNotNullExpressionValue(input, "textInputDate");
				ticket.setTravelDate(StringsKt.trim(String.valueOf(input.getText())).toString());
				input = (TextInputEditText) tripFragment.findCachedView(ViewIds.textInputTime);
				Intrinsics.checkNotNullExpressionValue(input, "textInputTime");
				ticket.setTravelTime(StringsKt.trim(String.valueOf(input.getText())).toString());

				// The ticket goes into the new fragment's arguments under the key temp_ticket.
				bundle.putParcelable("temp_ticket", ticket);

				Fragment detailsFragment = new BusDetailsFragment();
				detailsFragment.setArguments(bundle);

				FragmentActivity activity = tripFragment.requireActivity();
				Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
				FragmentManager manager = activity.getSupportFragmentManager();
				if (manager == null) {
					throw null;
				}

				FragmentTransaction fragmentTransaction = manager.beginTransaction();
				// Replaces whatever is in booking_fragment and tags the new fragment bus_details.
				// Adding the transaction to the back stack lets Back return to this form.
				fragmentTransaction.replace(R.id.booking_fragment, detailsFragment, "bus_details");
				fragmentTransaction.addToBackStack(null);
				fragmentTransaction.commit();
			}
		}

		public TripActionClickListener(int mode, Object fragment) {
			this.mode = mode;
			this.fragment = fragment;
		}

	}

	/** Opens the bus stop picker for the source (mode 0) or destination (mode 1) field. */
	public static final class TripTouchListener implements View.OnTouchListener {

		/**
		 * Stored as Object and cast to TripDetailsFragment on each touch.
		 */
		public final Object fragment;

		public final int mode;

		@Override
		public final boolean onTouch(View v, MotionEvent event) {
			Intent intent;
			TripDetailsFragment tripFragment;
			switch (mode) {
				case 0:
					Intrinsics.checkNotNullExpressionValue(event, "event");
					// Only ACTION_UP opens the picker, so one tap opens it once instead of once per
					// touch event. Returning true consumes the touch so the keyboard never
					// appears.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						tripFragment = (TripDetailsFragment) fragment;
						// Both modes start the same BusStopActivity. Only the request code
						// differs, and onActivityResult uses it to pick which field gets the stop.
						intent = new Intent(tripFragment.getActivity(), BusStopActivity.class);
						tripFragment.startActivityForResult(intent, tripFragment.sourceRequestCode);
					}

					return true;
				case 1:
					Intrinsics.checkNotNullExpressionValue(event, "event");
					if (event.getAction() == MotionEvent.ACTION_UP) {
						tripFragment = (TripDetailsFragment) fragment;
						intent = new Intent(tripFragment.getActivity(), BusStopActivity.class);
						tripFragment.startActivityForResult(intent, tripFragment.destinationRequestCode);
					}

					return true;
				default:
					throw null;
			}
		}

		public TripTouchListener(int mode, Object fragment) {
			this.mode = mode;
			this.fragment = fragment;
		}

	}
}
