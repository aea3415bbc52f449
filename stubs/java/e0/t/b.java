// Stands in for androidx.room.CoroutinesRoom (R8 name e0.t.b), served by room-ktx.
package e0.t;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Runs the suspending DAO inserts off the caller's thread.
 */
public final class b {

    private b() {
    }

    /** CoroutinesRoom.execute(db, inTransaction, callable, continuation) */
    public static <R> Object a(RoomDatabase db, boolean inTransaction, Callable<R> callable,
            Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, inTransaction, callable, continuation);
    }
}
