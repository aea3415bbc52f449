package app.viewmodel;

import app.account.TicketDao;
import app.repository.TicketRepository;

import com.gartanex.tapandgo.model.Ticket;

import g.a.c0;
import g.a.o0;

import java.util.List;

/**
 * This coroutine reads from the dao on the dispatcher it was launched with, then hands the list to
 * a second coroutine that publishes it.
 */
@h0.m.i.a.e(c = "com.gartanex.tapandgo.viewmodel.MyTicketViewModel$getTicketByDate$1", f = "MyTicketViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetTicketByDateCoroutine extends h0.m.i.a.h implements h0.o.b.c {
    public c0 scope;
    public final MyTicketViewModel viewModel;
    public final String date;

    @Override
    public final h0.m.c<h0.k> a(Object obj, h0.m.c<?> completion) {
        if (completion == null) {
            h0.o.c.g_2.a("completion");
            throw null;
        }
        GetTicketByDateCoroutine getTicketByDateCoroutine = new GetTicketByDateCoroutine(viewModel, date, completion);
        getTicketByDateCoroutine.scope = (c0) obj;
        return (h0.m.c<h0.k>) (h0.m.c) getTicketByDateCoroutine;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        return ((GetTicketByDateCoroutine) (Object) a(obj, (h0.m.c<?>) (h0.m.c) obj2)).c(h0.k.a);
    }

    @Override
    public final Object c(Object obj) {
        h0.m.h.a suspended = h0.m.h.a.COROUTINE_SUSPENDED;
        e0.w.v.g(obj);
        TicketRepository ticketRepository = viewModel.ticketRepository;
        String str = date;
        if (ticketRepository == null) {
            throw null;
        } else if (str != null) {
            List<Ticket> tickets;
            // An empty date means no filter, so every ticket is loaded. Any other text is passed
            // to getTicketsByValue unchanged.
            boolean useAll = date.length() == 0;
            TicketDao dao = ticketRepository.dao;
            if (useAll) {
                tickets = dao.getAllTickets();
            } else {
                tickets = dao.getTicketsByValue(str);
            }
            // The post goes through o0.a(), a separate launch on the view model's scope, so the
            // LiveData write happens away from the query's dispatcher.
            e0.w.v.a(d0.a.a.a.a.a(viewModel), o0.a(), null, new GetTicketByDateResultCoroutine(this, tickets, null), 2, null);
            return h0.k.a;
        } else {
            h0.o.c.g_2.a("date");
            throw null;
        }
    }

    public GetTicketByDateCoroutine(MyTicketViewModel viewModel, String date, h0.m.c completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.date = date;
    }
}
