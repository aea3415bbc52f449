/*
 * Shows the card history list and lets the user filter it by a date written into the search field.
 * onCreateView builds the CardViewModel with the supplied factory, registers a
 * HistoryResultObserver for its history data and starts the load on the IO dispatcher.
 * onViewCreated then wires the adapter and the click handlers. findCachedView is how the fragment
 * and its helper classes reach views, and calendar is shared with HistoryClickListener so the
 * picker reopens on the last chosen day.
 */
package app.cardhistory;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Filter;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartanex.tapandgo.R;

import app.di.InjectionMarker;
import app.ids.ViewIds;
import app.viewmodel.CardViewModel;
import app.viewmodel.GetCardHistoryCoroutine;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * A simple Card History [Fragment], lists all transactions have been performed  on user's Cards.
 */
public final class CardHistoryFragment extends Fragment implements InjectionMarker,
        DatePickerDialog.OnDateSetListener {

    /**
     * Nothing in this class assigns it. onCreateView throws UninitializedPropertyAccessException
     * if it is still null, so it must be set before the view is created.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public CardViewModel viewModel;
    /**
     * It must be set before onViewCreated and before any date pick or clear click, each of which
     * throws UninitializedPropertyAccessException on null. HistoryResultObserver fills its lists.
     */
    public CardHistoryAdapter cardHistoryAdapter;
    /**
     * View lookups keyed by id. The map is created on first use and cleared in onDestroyView().
     */
    public HashMap viewCache;

    /**
     * It starts at the current time and is overwritten by onDateSet, so HistoryClickListener opens
     * the next picker on the day chosen last.
     */
    public final Calendar calendar = Calendar.getInstance();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        ViewModelProvider.Factory factory = viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }

        // A provider scoped to this fragment returns the same CardViewModel on later calls for as
        // long as the fragment's ViewModelStore lives, rather than building a new one.
        ViewModelProvider provider = new ViewModelProvider(this, factory);
        ViewModel model = provider.get(CardViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProvider(this, …ctory).get(T::class.java)");
        viewModel = (CardViewModel) model;
        // The observer is tied to the view lifecycle, so updates reach it only while the view is
        // started and stop once the view is destroyed. By then, findCachedView can find every view
        // the observer touches.
        viewModel.cardHistoryLive.observe(getViewLifecycleOwner(), new HistoryResultObserver(this));
        // Starts loading the card history in the view model's scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GetCardHistoryCoroutine(viewModel, null));


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_card_history, container, false);

    }


    /**
     * Returns the cached view for an id, or looks it up under getView() on a miss. When that is null it
     * returns null and caches nothing. A null lookup is stored, but it is looked up again next
     * time because get cannot tell it from a miss.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;

    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int month,
                          final int dayOfMonth) {
        // DatePicker months are zero-based like Calendar.MONTH, so they pass through unchanged.
        // The MM pattern then prints month 0 as 01.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
        ((TextInputEditText) findCachedView(ViewIds.textInputSearch)).setText(
                sdf.format(calendar.getTime()));
        // The filter runs on the trimmed text just written, so the list is narrowed by the
        // formatted yyyy-MM-dd string. Filter works off the UI thread and publishes its result
        // back on it.
        CardHistoryAdapter adapter = cardHistoryAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardHistoryAdapter");
            throw null;
        }
        Filter filter = adapter.getFilter();
        TextInputEditText searchInput = (TextInputEditText) findCachedView(ViewIds.textInputSearch);
        Intrinsics.checkExpressionValueIsNotNull(searchInput, "textInputSearch");
        Editable searchText = searchInput.getText();
        if (searchText == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(searchText, "textInputSearch.text!!");
        filter.filter(StringsKt.trim(searchText));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views makes findCachedView look them up in the next view hierarchy
        // instead of returning views from the destroyed one.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }

        // findCachedView works here because getView() already returns the view passed to this
        // method.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext());
        RecyclerView historyView = ((RecyclerView) findCachedView(ViewIds.historyRecyclerView));
        CardHistoryAdapter adapter = cardHistoryAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardHistoryAdapter");
            throw null;
        }
        historyView.setAdapter(adapter);
        historyView.setLayoutManager(layoutManager);
        // In the listeners below, action 0 opens the date picker from the search field, 1 clears
        // the search from its end icon and 2 pops the back stack from the back image.
        historyView.setItemAnimator(new DefaultItemAnimator());
        ((TextInputEditText) findCachedView(ViewIds.textInputSearch)).setOnClickListener(new HistoryClickListener(0, this));
        ((TextInputLayout) findCachedView(ViewIds.textInputLayoutSearch)).setEndIconOnClickListener(new HistoryClickListener(1, this));
        ((ImageView) findCachedView(ViewIds.imageBack)).setOnClickListener(new HistoryClickListener(2, this));
    }


}
