package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.BusStop;

import app.repository.TicketRepository;

import e0.o.e0_2;
import e0.o.n0;

import java.util.List;

/**
 * busStopResult is the same object as _busStopResult, exposed under the LiveData type so readers
 * cannot post to it.
 */
public final class BusStopViewModel extends n0 {
    public final e0_2<Result<List<BusStop>>> _busStopResult;
    public final LiveData<Result<List<BusStop>>> busStopResult;
    public final TicketRepository ticketRepository;

    public BusStopViewModel(TicketRepository ticketRepository) {
        // A null repository is reported by name before the throw, so no half-built view model can
        // exist.
        if (ticketRepository == null) {
            h0.o.c.g_2.a("ticketRepository");
            throw null;
        }
        this.ticketRepository = ticketRepository;
        this._busStopResult = new e0_2();
        this.busStopResult = this._busStopResult;
    }
}
