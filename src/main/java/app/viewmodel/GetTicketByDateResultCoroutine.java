package app.viewmodel;

import g.a.c0;

import java.util.List;

/**
 * This second step only publishes the list that the query step already fetched; it does no further
 * work.
 */
@h0.m.i.a.e(c = "com.gartanex.tapandgo.viewmodel.MyTicketViewModel$getTicketByDate$1$1", f = "MyTicketViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetTicketByDateResultCoroutine extends h0.m.i.a.h implements h0.o.b.c {
    public c0 scope;
    public final GetTicketByDateCoroutine coroutine;
    public final List tickets;

    @Override
    public final h0.m.c<h0.k> a(Object obj, h0.m.c<?> completion) {
        if (completion == null) {
            h0.o.c.g_2.a("completion");
            throw null;
        }
        GetTicketByDateResultCoroutine getTicketByDateResultCoroutine = new GetTicketByDateResultCoroutine(coroutine, tickets, completion);
        getTicketByDateResultCoroutine.scope = (c0) obj;
        return (h0.m.c<h0.k>) (h0.m.c) getTicketByDateResultCoroutine;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        return ((GetTicketByDateResultCoroutine) (Object) a(obj, (h0.m.c<?>) (h0.m.c) obj2)).c(h0.k.a);
    }

    @Override
    public final Object c(Object obj) {
        h0.m.h.a suspended = h0.m.h.a.COROUTINE_SUSPENDED;
        e0.w.v.g(obj);
        // It posts to _myTicketsResultMap, which is read through myTicketsResultMap, not through
        // _myTicketsResult or myTickets. A null list is passed on as is.
        coroutine.viewModel._myTicketsResultMap.b(tickets);
        return h0.k.a;
    }

    public GetTicketByDateResultCoroutine(GetTicketByDateCoroutine getTicketByDateCoroutine, List list, h0.m.c completion) {
        super(2, completion);
        this.coroutine = getTicketByDateCoroutine;
        this.tickets = list;
    }
}
