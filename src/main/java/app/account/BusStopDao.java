package app.account;

import com.gartanex.tapandgo.model.BusStop;

import java.util.List;

/**
 * Data access for the bus_stop table.
 */
public interface BusStopDao {

    /**
     * A suspending insert: the continuation parameter is how a coroutine caller awaits completion.
     */
    Object insert(List<BusStop> stops, h0.m.c<? super h0.k> continuation);

    List<BusStop> getAll();

    void deleteAll();
}
