/*
 * Main-thread step of a ticket-by-date load. It carries the list read by GetTicketByDateCoroutine
 * and stores it in the owning MyTicketViewModel's _myTicketsResultMap. create clones the captured
 * parent and list into a new instance, and invoke starts that instance right away.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

@DebugMetadata(c = "com.gartanex.tapandgo.viewmodel.MyTicketViewModel$getTicketByDate$1$1", f = "MyTicketViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetTicketByDateResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    // The parent coroutine, kept only to reach its view model.
    public final GetTicketByDateCoroutine coroutine;
    public final List tickets;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        GetTicketByDateResultCoroutine getTicketByDateResultCoroutine = new GetTicketByDateResultCoroutine(coroutine, tickets, completion);
        getTicketByDateResultCoroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) getTicketByDateResultCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GetTicketByDateResultCoroutine) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before the list is posted.
        ResultKt.throwOnFailure(result);
        // setValue requires the main thread, which holds because the parent launches this on
        // Dispatchers.Main. Observers of myTicketsResultMap then see the new list, which may be
        // empty.
        coroutine.viewModel._myTicketsResultMap.setValue(tickets);
        return Unit.INSTANCE;
    }

    public GetTicketByDateResultCoroutine(GetTicketByDateCoroutine coroutine, List tickets, Continuation completion) {
        super(2, completion);
        this.coroutine = coroutine;
        this.tickets = tickets;
    }
}
