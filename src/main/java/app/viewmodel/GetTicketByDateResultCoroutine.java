package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/**
 * This second step only publishes the list that the query step already fetched; it does no further
 * work.
 */
@DebugMetadata(c = "com.gartanex.tapandgo.viewmodel.MyTicketViewModel$getTicketByDate$1$1", f = "MyTicketViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetTicketByDateResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final GetTicketByDateCoroutine coroutine;
    public final List tickets;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        if (completion == null) {
            h0.o.c.g_2.a("completion");
            throw null;
        }
        GetTicketByDateResultCoroutine getTicketByDateResultCoroutine = new GetTicketByDateResultCoroutine(coroutine, tickets, completion);
        getTicketByDateResultCoroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) getTicketByDateResultCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetTicketByDateResultCoroutine) (Object) create(obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0.w.v.g(obj);
        // It posts to _myTicketsResultMap, which is read through myTicketsResultMap, not through
        // _myTicketsResult or myTickets. A null list is passed on as is.
        coroutine.viewModel._myTicketsResultMap.b(tickets);
        return Unit.INSTANCE;
    }

    public GetTicketByDateResultCoroutine(GetTicketByDateCoroutine getTicketByDateCoroutine, List list, Continuation completion) {
        super(2, completion);
        this.coroutine = getTicketByDateCoroutine;
        this.tickets = list;
    }
}
