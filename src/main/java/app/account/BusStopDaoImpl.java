/*
 * Implements bus stop storage on a Room database. The constructor builds one reusable insert
 * adapter and one shared delete statement. insert runs inside a coroutine-backed transaction;
 * getAll and deleteAll block the calling thread. Every method releases what it acquires in a
 * finally block, so a failed query does not leak pooled statements.
 */
package app.account;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gartanex.tapandgo.model.BusStop;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BusStopDaoImpl implements BusStopDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<BusStop> insertionAdapter;

  public final SharedSQLiteStatement deleteStatement;

  public BusStopDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<BusStop>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new id; for example, BusStop(0,
        // "A") gets the next rowid. OR IGNORE skips a row whose id already exists, or whose
        // fromName is null against the NOT NULL column, instead of failing the whole batch.
        return "INSERT OR IGNORE INTO `bus_stop` (`id`,`fromName`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BusStop value) {
        // Bind indexes 1 and 2 follow the placeholder order in the query above.
        stmt.bindLong(1, value.getId());
        if (value.getFromName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFromName());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM bus_stop";
      }
    };
  }

  @Override
  public Object insert(final List<BusStop> stops, Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable on its transaction executor. The returned Object
    // is either the result or the coroutine suspension marker.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        // The explicit transaction makes the list atomic: if any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row. An empty
        // list commits nothing.
        try {
          insertionAdapter.insert(stops);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is released only after the transaction ends, so the next call can acquire it
      // again.
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public List<BusStop> getAll() {
    final String _sql = "select * from bus_stop";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // The false flag asks for the cursor to be used directly rather than copied, and no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop; this throws if either column is
      // missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
      // The cursor count presizes the list; with zero rows the loop never runs and an empty list
      // is returned.
      final List<BusStop> _result = new ArrayList<BusStop>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BusStop _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFromName;
        // getString can return null here even though the model is built from it unchecked.
        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        _item = new BusStop(_tmpId,_tmpFromName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
