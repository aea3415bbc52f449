package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Bus;

import app.repository.TicketRepository;

import e0.o.e0_2;
import e0.o.n0;

import java.util.List;

/**
 * The _buses holder is created empty and nothing shown here sets it, so observers get no value
 * until some other code posts one.
 */
public final class BusViewModel extends n0 {
    public final e0_2<Result<List<Bus>>> _buses;
    public final TicketRepository ticketRepository;

    public BusViewModel(TicketRepository ticketRepository) {
        // A null repository is reported by name through h0.o.c.g_2.a before the throw, so
        // construction fails at once.
        if (ticketRepository == null) {
            h0.o.c.g_2.a("ticketRepository");
            throw null;
        }
        this.ticketRepository = ticketRepository;
        this._buses = new e0_2();
    }

    /** The bus search result, the same holder as _buses; getBusDetailsCoroutine writes it. */
    public final e0_2<Result<List<Bus>>> getBuses() {
        return _buses;
    }

    /** The bus search result as BusDetailsFragment observes it. */
    public final LiveData<Result<List<Bus>>> getBusesLive() {
        return _buses;
    }
}
