/*
 * Declares bus stop storage: a suspending batch insert, plus blocking calls to read all stops and
 * delete all stops.
 */
package app.account;

import com.gartanex.tapandgo.model.BusStop;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BusStopDao {

    Object insert(List<BusStop> stops, Continuation<? super Unit> continuation);

    List<BusStop> getAll();

    void deleteAll();
}
