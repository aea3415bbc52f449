// Stands in for androidx.room.util.DBUtil (R8 name e0.t.s.b).
package e0.t.s;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Runs the DAO impls' queries.
 */
public final class b {

    private b() {
    }

    /** DBUtil.query(db, query, maybeCopy, signal) */
    public static Cursor a(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy,
            CancellationSignal signal) {
        return DBUtil.query(db, query, maybeCopy, signal);
    }
}
