package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Bus;

import app.repository.TicketRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The _buses holder is created empty and nothing shown here sets it, so observers get no value
 * until some other code posts one.
 */
public final class BusViewModel extends ViewModel {
    public final MutableLiveData<Result<List<Bus>>> _buses;
    public final TicketRepository ticketRepository;

    public BusViewModel(TicketRepository ticketRepository) {
        // A null repository is reported by name before the throw, so
        // construction fails at once.
        Intrinsics.checkNotNullParameter(ticketRepository, "ticketRepository");
        this.ticketRepository = ticketRepository;
        this._buses = new MutableLiveData<>();
    }

    /** The bus search result, the same holder as _buses; getBusDetailsCoroutine writes it. */
    public final MutableLiveData<Result<List<Bus>>> getBuses() {
        return _buses;
    }

    /** The bus search result as BusDetailsFragment observes it. */
    public final LiveData<Result<List<Bus>>> getBusesLive() {
        return _buses;
    }
}
