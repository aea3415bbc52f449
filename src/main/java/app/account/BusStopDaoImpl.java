package app.account;

import android.database.Cursor;

import com.gartanex.tapandgo.model.BusStop;

import e0.t.l;
import e0.t.o;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Accessor for bus_stop, built on the shared database object. Reads and deletes run on the calling
 * thread; inserts run through the coroutine helper.
 */
public final class BusStopDaoImpl implements BusStopDao {
  public final e0.t.j database;

  public final e0.t.d_2<BusStop> insertionAdapter;

  public final o deleteStatement;

  public BusStopDaoImpl(final e0.t.j __db) {
    this.database = __db;
    this.insertionAdapter = new e0.t.d_2<BusStop>(__db) {
      @Override
      public String c() {
        // With OR IGNORE, a row whose id already exists is skipped rather than failing the batch.
        // A zero id is turned into NULL so SQLite generates the key.
        return "INSERT OR IGNORE INTO `bus_stop` (`id`,`fromName`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void a(e0.v.a.f.f stmt, BusStop value) {
        stmt.f.bindLong(1, value.getId());
        // A null name is bound as SQL NULL. The column is NOT NULL, so such a row violates the
        // constraint.
        if (value.getFromName() == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.getFromName());
        }
      }
    };
    this.deleteStatement = new o(__db) {
      @Override
      public String c() {
        return "DELETE FROM bus_stop";
      }
    };
  }

  @Override
  public Object insert(final List<BusStop> stops, Continuation<? super Unit> arg1) {
    // All rows are inserted in one transaction: either all of them are committed, or, if an
    // exception occurs, none are.
    return e0.t.b.a(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.c();
        try {
          insertionAdapter.a(stops);
          // Marks the transaction successful. If this is skipped because of an exception, ending
          // the transaction in finally rolls it back.
          database.g();
          return Unit.INSTANCE;
        } finally {
          database.d();
        }
      }
    }, arg1);
  }

  @Override
  public void deleteAll() {
    // Checks that the database may be used from this thread before running the statement.
    database.b();
    final e0.v.a.f.f _stmt = deleteStatement.a();
    database.c();
    try {
      _stmt.d();
      database.g();
    } finally {
      database.d();
      // Returns the shared compiled statement for reuse, even when the delete throws.
      deleteStatement.a(_stmt);
    }
  }

  @Override
  public List<BusStop> getAll() {
    final String _sql = "select * from bus_stop";
    final l _statement = l.a(_sql, 0);
    database.b();
    final Cursor _cursor = e0.t.s.b.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = d0.a.a.a.a.a(_cursor, "id");
      final int _cursorIndexOfFromName = d0.a.a.a.a.a(_cursor, "fromName");
      // Sized from the row count. An empty table gives an empty list, never null.
      final List<BusStop> _result = new ArrayList<BusStop>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BusStop _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFromName;
        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        _item = new BusStop(_tmpId,_tmpFromName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releases the query after the cursor is closed, also when reading fails.
      _statement.d();
    }
  }
}
