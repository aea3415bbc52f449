/*
 * Backs the ticket screens with three streams: a lazily built list of all the user's tickets, a
 * date-filtered list, and a single-ticket result. The full list comes from
 * CoroutineLiveDataKt.liveData on Dispatchers.IO, with a block built from repository-bound pieces.
 * loadTicketsByDate fills the date list through GetTicketByDateCoroutine, which queries on
 * Dispatchers.IO and then writes _myTicketsResultMap on the main thread. Callers reach each stream
 * through its read-only LiveData view or through getMyTickets.
 */
package app.viewmodel;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Ticket;

import app.account.ResultLiveDataCoroutine;
import app.repository.ObserveAllTicketsLambda;
import app.repository.TicketFetchContinuation;
import app.repository.TicketListContinuation;
import app.repository.TicketRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

public final class MyTicketViewModel extends ViewModel {
    /**
     * Kotlin property metadata for the delegated myTickets property, filled once in the static
     * block.
     */
    public static final KProperty[] delegatedProperties;
    public final MutableLiveData<Result<List<Ticket>>> _myTicketsResult;
    /**
     * Written by GetTicketByDateResultCoroutine with each date query's list.
     */
    public final MutableLiveData<List<Ticket>> _myTicketsResultMap;
    public final LiveData<List<Ticket>> myTicketsResultMap;
    public final MutableLiveData<Result<Ticket>> _ticketResult;
    public final LiveData<Result<Ticket>> ticketResult;
    /**
     * Lazy holder whose initializer builds the myTickets LiveData; LazyKt.lazy defaults to
     * synchronized mode, so concurrent first reads share one instance.
     */
    public final Lazy myTickets$delegate;
    public final TicketRepository ticketRepository;

    static {
        KProperty[] array = new KProperty[1];
        // Records the getter name and JVM signature of myTickets so Kotlin reflection can describe
        // the delegated property.
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyTicketViewModel.class), "myTickets", "getMyTickets()Landroidx/lifecycle/LiveData;");
        Reflection.property1(property);
        array[0] = property;
        delegatedProperties = array;
    }

    public MyTicketViewModel(TicketRepository ticketRepository, CoroutineScope coroutineScopeIO) {
        // Both arguments must be non-null; checkNotNullParameter throws and names the parameter
        // otherwise.
        Intrinsics.checkNotNullParameter(ticketRepository, "ticketRepository");
        Intrinsics.checkNotNullParameter(coroutineScopeIO, "coroutineScopeIO");
        this.ticketRepository = ticketRepository;
        this._ticketResult = new MutableLiveData<>();
        this.ticketResult = this._ticketResult;
        this._myTicketsResultMap = new MutableLiveData<>();
        this.myTicketsResultMap = this._myTicketsResultMap;
        this._myTicketsResult = new MutableLiveData<>();

        // Lazily builds the LiveData holding the user's tickets
        final class MyTicketsInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                TicketRepository repository = MyTicketViewModel.this.ticketRepository;
                if (repository == null) {
                    throw null;
                }
                // Each of the three pieces captures the repository, and ResultLiveDataCoroutine
                // receives them as the liveData block.
                ObserveAllTicketsLambda liveDataLambda = new ObserveAllTicketsLambda(repository);
                TicketFetchContinuation fetchContinuation = new TicketFetchContinuation(repository, null);
                TicketListContinuation listContinuation = new TicketListContinuation(repository, null);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                ResultLiveDataCoroutine block = new ResultLiveDataCoroutine(liveDataLambda, fetchContinuation, listContinuation, null);
                Intrinsics.checkNotNullParameter(dispatcher, "context");
                // The 5000 ms timeout keeps the block running for five seconds after the last
                // observer leaves, so a quick configuration change reattaches without restarting
                // it.
                return CoroutineLiveDataKt.liveData(dispatcher, 5000L, block);
            }

            MyTicketsInitializer() {
                super(0);
            }
        }
        // The initializer is wrapped by LazyKt.lazy, so the LiveData and its coroutine are not
        // created until myTickets is first read.
        this.myTickets$delegate = LazyKt.lazy(new MyTicketsInitializer());
    }

    /**
     * The user's tickets: local rows first, then refreshed from the server; built on first read.
     */
    public final LiveData<Result<List<Ticket>>> getMyTickets() {
        // The first call runs MyTicketsInitializer, and later calls return the same LiveData.
        return (LiveData<Result<List<Ticket>>>) myTickets$delegate.getValue();
    }

    /**
     * A non-null date is required. The query runs on Dispatchers.IO within this view model's scope, so it
     * is cancelled when the view model is cleared.
     */
    public final void loadTicketsByDate(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // Each call starts its own load, so with overlapping dates the load that finishes last
        // sets myTicketsResultMap.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GetTicketByDateCoroutine(this, date, null));
    }
}
