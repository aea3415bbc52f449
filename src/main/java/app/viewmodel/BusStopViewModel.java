/*
 * Holds the bus stop result for observers: a ticket repository kept for later use and one
 * MutableLiveData, exposed read-only through a LiveData view of the same object.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.BusStop;

import app.repository.TicketRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BusStopViewModel extends ViewModel {
    public final MutableLiveData<Result<List<BusStop>>> _busStopResult;
    /**
     * The same instance as _busStopResult, typed as LiveData so observers cannot set values
     * through it.
     */
    public final LiveData<Result<List<BusStop>>> busStopResult;
    public final TicketRepository ticketRepository;

    public BusStopViewModel(TicketRepository ticketRepository) {
        Intrinsics.checkNotNullParameter(ticketRepository, "ticketRepository");
        this.ticketRepository = ticketRepository;
        this._busStopResult = new MutableLiveData<>();
        this.busStopResult = this._busStopResult;
    }
}
