/*
 * Shows the user's tickets in a list that can be filtered by a picked date, and opens a ticket or
 * its menu when a row is tapped. onCreateView builds MyTicketViewModel from viewModelFactory and
 * registers two observers on the view lifecycle, and both feed the same ticketAdapter.
 * onViewCreated then binds that adapter to the RecyclerView and wires the back icon, the date
 * field and the field's end icon to MyTicketClickListener. Picking a date runs onDateSet, which
 * stores the date in calendar, writes it into the field and asks the view model for tickets of
 * that date. viewModelFactory and ticketAdapter must be assigned before the view is created.
 */
package app.myticket;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.ui.ticket_view.TicketViewActivity;

import app.di.InjectionMarker;
import app.ids.ViewIds;
import app.util.TicketMenuListener;
import app.viewmodel.MyTicketViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class MyTicketFragment extends Fragment implements InjectionMarker, DatePickerDialog.OnDateSetListener {

    /**
     * Holds the last picked date between picks; it starts at the moment the fragment is built.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Maps view ids to looked-up views for findCachedView; emptied in onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        MyTicketViewModel myTicketViewModel = new ViewModelProvider(this, factory).get(MyTicketViewModel.class);
        // Kept in a field because the click listener and onDateSet later call loadTicketsByDate on
        // it.
        this.viewModel = myTicketViewModel;
        // Observe LiveData
        myTicketViewModel.getMyTickets().observe(getViewLifecycleOwner(), new TicketResultObserver(this));
        // Both observers end in ticketAdapter.setTickets, so whichever emits last decides the rows
        // shown.
        myTicketViewModel.myTicketsResultMap.observe(getViewLifecycleOwner(), new TicketListObserver(this));
        return inflater.inflate(R.layout.activity_my_ticket, container, false);
    }

    /**
     * Looks a view up once per id and serves later calls from viewCache. Before the view exists,
     * getView is null, so this returns null and caches nothing; an id that findViewById misses is
     * stored as null and looked up again on the next call, since a null entry reads as a miss.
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

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The month from the picker is zero-based, as Calendar keeps it.
        this.calendar.set(Calendar.YEAR, year);
        this.calendar.set(Calendar.MONTH, month);
        this.calendar.set(Calendar.DAY_OF_MONTH, day);
        // Dates are sent as yyyy-MM-dd; month index 2 is March, formatted as "-03-".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        TextInputEditText dateInput = (TextInputEditText) findCachedView(ViewIds.textInput);
        dateInput.setText(simpleDateFormat.format(this.calendar.getTime()));
        MyTicketViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        TextInputEditText filterInput = (TextInputEditText) findCachedView(ViewIds.textInput);
        Intrinsics.checkNotNullExpressionValue(filterInput, "textInput");
        // The filter is read back from the field and trimmed rather than taken from the formatted
        // string, so the query matches what the field shows.
        viewModel.loadTicketsByDate(StringsKt.trim(String.valueOf(filterInput.getText())).toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            // Emptied so that a re-created view hierarchy is not served views from the destroyed
            // one.
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Vertical Linear Layout
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // Recycler view
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.ticketRecyclerView);
        // ticketAdapter must already be assigned; without it this throws an uninitialized-property
        // error here, and the same check repeats before each callback is set.
        MyTicketAdapter adapter = ticketAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myTicketAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Back to the previous screen on back icon click
        ((ImageView) findCachedView(ViewIds.imgBack)).setOnClickListener(new MyTicketClickListener(0, this));
        // Show calendar when date is clicked
        ((TextInputEditText) findCachedView(ViewIds.textInput)).setOnClickListener(new MyTicketClickListener(1, this));
        // Reset date and reload tickets
        ((TextInputLayout) findCachedView(ViewIds.textInputLayoutCardSearch)).setEndIconOnClickListener(new MyTicketClickListener(2, this));
        MyTicketAdapter menuAdapter = ticketAdapter;
        if (menuAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myTicketAdapter");
            throw null;
        }
        // Show the ticket menu anchored on the clicked item
        menuAdapter.onMenuClick = (ticket, anchorView, captureView) -> {
            Context context = requireContext();
            PopupMenu popupMenu = new PopupMenu(context, anchorView);
            popupMenu.getMenuInflater().inflate(R.menu.ticket_menu, popupMenu.getMenu());
            // Each menu gets its own TicketMenuListener, which holds the ticket the menu was
            // opened for.
            popupMenu.setOnMenuItemClickListener(new TicketMenuListener(context, ticket));
            popupMenu.show();
            return Unit.INSTANCE;
        };
        MyTicketAdapter clickAdapter = ticketAdapter;
        if (clickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myTicketAdapter");
            throw null;
        }
        // Open the selected ticket
        clickAdapter.onTicketClick = ticket -> {
            // The tapped ticket goes to TicketViewActivity as the "ticket" extra.
            Intent intent = new Intent(getContext(), TicketViewActivity.class);
            intent.putExtra("ticket", ticket);
            startActivity(intent);
            return Unit.INSTANCE;
        };
    }

    /**
     * Must be assigned before onCreateView, which throws without it.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public MyTicketViewModel viewModel;
    public MyTicketAdapter ticketAdapter;
}
