/*
 * Coroutine body for MyTicketViewModel.loadTicketsByDate. It reads the tickets for one date, or
 * all tickets when the date is empty, straight from the repository's DAO. It then launches
 * GetTicketByDateResultCoroutine on Dispatchers.Main to publish the list. create copies the
 * captured view model and date into a fresh instance bound to the launching scope, and invoke runs
 * that copy at once. The DAO call has no suspension point, so it blocks the dispatcher the launch
 * chose, which is Dispatchers.IO.
 */
package app.viewmodel;

import app.account.TicketDao;
import app.repository.TicketRepository;

import com.gartanex.tapandgo.model.Ticket;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

import androidx.lifecycle.ViewModelKt;

@DebugMetadata(c = "com.gartanex.tapandgo.viewmodel.MyTicketViewModel$getTicketByDate$1", f = "MyTicketViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetTicketByDateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create to the scope the coroutine was started in.
    public CoroutineScope scope;
    public final MyTicketViewModel viewModel;
    public final String date;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        GetTicketByDateCoroutine getTicketByDateCoroutine = new GetTicketByDateCoroutine(viewModel, date, completion);
        getTicketByDateCoroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) getTicketByDateCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is built on each start, so one lambda object can be launched more than
        // once without sharing state.
        return ((GetTicketByDateCoroutine) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the continuation was resumed with a failure, before any query runs.
        ResultKt.throwOnFailure(result);
        TicketRepository ticketRepository = viewModel.ticketRepository;
        if (ticketRepository == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(date, "date");
        List<Ticket> tickets;
        // An empty date means no filter, so every ticket is loaded. Any other text is passed
        // to getTicketsFromDate unchanged.
        boolean useAll = date.length() == 0;
        TicketDao dao = ticketRepository.dao;
        if (useAll) {
            tickets = dao.getAllTickets();
        } else {
            tickets = dao.getTicketsFromDate(date);
        }
        // The post goes through Dispatchers.Main, a separate launch on the view model's scope, so
        // the LiveData write happens away from the query's dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, new GetTicketByDateResultCoroutine(this, tickets, null));
        return Unit.INSTANCE;
    }

    // Captures the view model and the date; arity 2 matches Function2's scope and continuation
    // parameters.
    public GetTicketByDateCoroutine(MyTicketViewModel viewModel, String date, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.date = date;
    }
}
