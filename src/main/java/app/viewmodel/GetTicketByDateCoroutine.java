package app.viewmodel;

import app.account.TicketDao;
import app.repository.TicketRepository;

import com.gartanex.tapandgo.model.Ticket;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import g.a.o0;

import java.util.List;

/**
 * This coroutine reads from the dao on the dispatcher it was launched with, then hands the list to
 * a second coroutine that publishes it.
 */
@DebugMetadata(c = "com.gartanex.tapandgo.viewmodel.MyTicketViewModel$getTicketByDate$1", f = "MyTicketViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetTicketByDateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final MyTicketViewModel viewModel;
    public final String date;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        if (completion == null) {
            h0.o.c.g_2.a("completion");
            throw null;
        }
        GetTicketByDateCoroutine getTicketByDateCoroutine = new GetTicketByDateCoroutine(viewModel, date, completion);
        getTicketByDateCoroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) getTicketByDateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetTicketByDateCoroutine) (Object) create(obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0.w.v.g(obj);
        TicketRepository ticketRepository = viewModel.ticketRepository;
        String str = date;
        if (ticketRepository == null) {
            throw null;
        } else if (str != null) {
            List<Ticket> tickets;
            // An empty date means no filter, so every ticket is loaded. Any other text is passed
            // to getTicketsFromDate unchanged.
            boolean useAll = date.length() == 0;
            TicketDao dao = ticketRepository.dao;
            if (useAll) {
                tickets = dao.getAllTickets();
            } else {
                tickets = dao.getTicketsFromDate(str);
            }
            // The post goes through o0.a(), a separate launch on the view model's scope, so the
            // LiveData write happens away from the query's dispatcher.
            e0.w.v.a(d0.a.a.a.a.a(viewModel), o0.a(), null, new GetTicketByDateResultCoroutine(this, tickets, null), 2, null);
            return Unit.INSTANCE;
        } else {
            h0.o.c.g_2.a("date");
            throw null;
        }
    }

    public GetTicketByDateCoroutine(MyTicketViewModel viewModel, String date, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.date = date;
    }
}
