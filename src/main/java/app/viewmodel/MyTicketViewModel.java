package app.viewmodel;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;

import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Ticket;

import app.account.ResultLiveDataCoroutine;
import app.repository.LogoutLambda;
import app.repository.TicketFetchContinuation;
import app.repository.TicketListContinuation;
import app.repository.TicketRepository;

import e0.o.e0_2;
import e0.o.n0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import g.a.o0;

import java.util.List;

public final class MyTicketViewModel extends n0 {
    public static final h0.q.e[] delegatedProperties;
    public final e0_2<Result<List<Ticket>>> _myTicketsResult;
    public final e0_2<List<Ticket>> _myTicketsResultMap;
    public final LiveData<List<Ticket>> myTicketsResultMap;
    public final e0_2<Result<Ticket>> _ticketResult;
    public final LiveData<Result<Ticket>> ticketResult;
    public final h0.c myTickets$delegate;
    public final TicketRepository ticketRepository;

    static {
        h0.q.e[] array = new h0.q.e[1];
        h0.o.c.j property = new h0.o.c.j(h0.o.c.m.a(MyTicketViewModel.class), "myTickets", "getMyTickets()Landroidx/lifecycle/LiveData;");
        h0.o.c.m.a(property);
        array[0] = property;
        delegatedProperties = array;
    }

    /**
     * Both arguments must be non-null. The scope is checked but never stored, and work is launched
     * on the view model's own scope.
     */
    public MyTicketViewModel(TicketRepository ticket_Repository, CoroutineScope coroutineScropeIO) {
        if (ticket_Repository == null) {
            h0.o.c.g_2.a("ticketRepository");
            throw null;
        } else if (coroutineScropeIO != null) {
            this.ticketRepository = ticket_Repository;
            this._ticketResult = new e0_2();
            this.ticketResult = this._ticketResult;
            this._myTicketsResultMap = new e0_2();
            this.myTicketsResultMap = this._myTicketsResultMap;
            this._myTicketsResult = new e0_2();

            // Lazily builds the LiveData holding the user's tickets
            final class MyTicketsInitializer extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    TicketRepository repository = MyTicketViewModel.this.ticketRepository;
                    if (repository == null) {
                        throw null;
                    }
                    LogoutLambda repositoryLambda = new LogoutLambda(repository);
                    TicketFetchContinuation fetchContinuation = new TicketFetchContinuation(repository, null);
                    TicketListContinuation listContinuation = new TicketListContinuation(repository, null);
                    CoroutineDispatcher dispatcher = o0.b_3;
                    ResultLiveDataCoroutine block = new ResultLiveDataCoroutine(repositoryLambda, fetchContinuation, listContinuation, null);
                    if (dispatcher == null) {
                        h0.o.c.g_2.a("context");
                        throw null;
                    }
                    // 5000L is the timeout in milliseconds, so a brief loss of observers (for
                    // example a rotation) does not restart the fetch.
                    return CoroutineLiveDataKt.liveData(dispatcher, 5000L, block);
                }

                MyTicketsInitializer() {
                    super(0);
                }
            }
            // The initializer is wrapped by e0.w.v.a, so the LiveData and its coroutine are not
            // created until myTickets is first read.
            this.myTickets$delegate = e0.w.v.a(new MyTicketsInitializer());
        } else {
            h0.o.c.g_2.a("coroutineScropeIO");
            throw null;
        }
    }

    /**
     * The user's tickets: local rows first, then refreshed from the server; built on first read.
     */
    public final LiveData<Result<List<Ticket>>> getMyTickets() {
        return (LiveData<Result<List<Ticket>>>) myTickets$delegate.getValue();
    }

    /**
     * A non-null date is required. The query runs on o0.b_3 within this view model's scope, so it
     * is cancelled when the view model is cleared.
     */
    public final void loadTicketsByDate(String date) {
        if (date != null) {
            e0.w.v.a(d0.a.a.a.a.a(this), o0.b_3, null, new GetTicketByDateCoroutine(this, date, null), 2, null);
        } else {
            h0.o.c.g_2.a("date");
            throw null;
        }
    }
}
