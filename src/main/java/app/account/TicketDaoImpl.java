/*
 * Stores tickets in the SQLite table `ticket` through Room and reads them back. Each Ticket
 * becomes the 25 bound values of one row, and each cursor row becomes a Ticket again. Writes go
 * through two insertion adapters built in the constructor; they share one binder layout and differ
 * only in whether a conflicting row is kept or replaced. Each write runs inside a suspending Room
 * transaction with its own begin, success and end calls. Reads acquire a RoomSQLiteQuery, run it,
 * look up all 25 column indexes by name, and build Tickets in the Ticket constructor's parameter
 * order. One read returns LiveData that reruns when the ticket table changes; the other four run
 * once on the calling thread and release their statement before returning.
 */
package app.account;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gartanex.tapandgo.model.Ticket;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds only final fields set in the constructor; the adapters and the converter are reused by
 * every call on this instance rather than built per call.
 */
public final class TicketDaoImpl implements TicketDao {
  /**
   * Every query, transaction bracket and invalidation-tracker lookup in this class goes through
   * this one database, and both adapters are built against it too.
   */
  public final RoomDatabase database;
  /**
   * Writes with INSERT OR IGNORE: a row that collides with an existing one on a unique constraint
   * is dropped without an error, and the existing row stays as it was. insertTicket and
   * insertTickets use it.
   */
  public final EntityInsertionAdapter<Ticket> insertionAdapter;
  /**
   * Writes with INSERT OR REPLACE: a colliding existing row is deleted and the new one inserted in
   * its place. Only insertTicketAndGetId uses it.
   */
  public final EntityInsertionAdapter<Ticket> replaceAdapter;
  /**
   * Shared converter that turns travelDate and tt into pattern text on write and back into Date on
   * read. Each of its calls builds its own SimpleDateFormat, so the instance keeps no per-call
   * state between the adapters and the read methods.
   */
  public final Converters converters = new Converters();
  /**
   * Builds both adapters once, against the same database, so every write through this instance
   * reuses them and their statements.
   */
  public TicketDaoImpl(RoomDatabase database) {
    this.database = database;
    // Room calls createQuery() when it needs the compiled statement and bind() once for each
    // ticket written through this adapter.
    this.insertionAdapter = new EntityInsertionAdapter<Ticket>(database) {
      @Override
      protected String createQuery() {
        // The column list is the contract with bind(): the n-th name receives placeholder n. A new
        // column needs its name here, one more ?, a bind at the matching number, and the same
        // change in the replace adapter.
        return "INSERT OR IGNORE INTO `ticket` (`code`,`status`,`paymentTypeId`,`departureTime`,`startingPoint`,`endingPoint`,`currency`,`destinationId`,`phone`,`routeName`,`ticketId`,`createdAt`,`price`,`ticketStatus`,`travelDate`,`plateNumber`,`companyName`,`agenceName`,`tt`,`promotionCode`,`paymentCode`,`validationStatus`,`subAgentId`,`clientName`,`output`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs once per ticket before the statement executes, and sets all 25 placeholders on every
      // call.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Ticket value) {
        // Placeholder numbers are 1-based and follow the column list in createQuery() exactly. Swapping two
        // binds silently stores values under the wrong columns, since most of them are text.
        if (value.getCode() == null) {
          // A null field is bound as SQL NULL instead of being skipped. Bound values stay on a
          // reused statement until overwritten, so a skipped placeholder would keep the previous
          // ticket's value.
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        // Bound with bindLong and no null branch, so this binder never writes NULL into
        // paymentTypeId; the reads take it back with getInt.
        stmt.bindLong(3, value.getPaymentTypeId());
        if (value.getDepartureTime() == null) {
          stmt.bindNull(4);
        } else {
          // departureTime is stored as the Ticket's own text without conversion.
          // getUpcomingTickets orders on it as text, so that order follows whatever format the
          // caller wrote.
          stmt.bindString(4, value.getDepartureTime());
        }
        if (value.getStartingPoint() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartingPoint());
        }
        if (value.getEndingPoint() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndingPoint());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrency());
        }
        // Like paymentTypeId, destinationId always gets a number here and is read back with
        // getInt.
        stmt.bindLong(8, value.getDestinationId());
        if (value.getPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone());
        }
        if (value.getRouteName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRouteName());
        }
        if (value.getTicketId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTicketId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(12);
        } else {
          // createdAt is plain text from the Ticket, not a Date passed through Converters, so it
          // keeps whatever format the caller supplied.
          stmt.bindString(12, value.getCreatedAt());
        }
        // price goes in as a whole number with no scaling, so its units are those of the Ticket
        // field.
        stmt.bindLong(13, value.getPrice());
        if (value.getTicketStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTicketStatus());
        }
        // A null Date gives a null string and so SQL NULL. A non-null one becomes fixed-width
        // "yyyy-MM-dd HH:mm:ss" text, which is what the date comparisons in getUpcomingTickets and
        // getTicketsFromDate read.
        final String _tmp = converters.fromDate(value.getTravelDate());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        if (value.getPlateNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlateNumber());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCompanyName());
        }
        if (value.getAgenceName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAgenceName());
        }
        // tt follows the same Converters path as travelDate. It is stored in the same pattern and
        // must stay parseable, or the reads throw when they reach it.
        final String _tmp_1 = converters.fromDate(value.getTt());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_1);
        }
        if (value.getPromotionCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPromotionCode());
        }
        if (value.getPaymentCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPaymentCode());
        }
        if (value.getValidationStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getValidationStatus());
        }
        if (value.getSubAgentId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSubAgentId());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getClientName());
        }
        if (value.getOutput() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOutput());
        }
      }
    };
    this.replaceAdapter = new EntityInsertionAdapter<Ticket>(database) {
      @Override
      protected String createQuery() {
        // With REPLACE, SQLite deletes each existing row that collides on a unique constraint
        // before inserting. All 25 columns are supplied, so nothing from the deleted row carries
        // over.
        return "INSERT OR REPLACE INTO `ticket` (`code`,`status`,`paymentTypeId`,`departureTime`,`startingPoint`,`endingPoint`,`currency`,`destinationId`,`phone`,`routeName`,`ticketId`,`createdAt`,`price`,`ticketStatus`,`travelDate`,`plateNumber`,`companyName`,`agenceName`,`tt`,`promotionCode`,`paymentCode`,`validationStatus`,`subAgentId`,`clientName`,`output`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Ticket value) {
        // This binder must stay identical to the one in insertionAdapter. The two adapters differ
        // only in the conflict clause of createQuery().
        if (value.getCode() == null) {
          // Numbering again follows the column list of this adapter's createQuery(), which names
          // the same columns in the same order as the IGNORE adapter.
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        stmt.bindLong(3, value.getPaymentTypeId());
        if (value.getDepartureTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDepartureTime());
        }
        if (value.getStartingPoint() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartingPoint());
        }
        if (value.getEndingPoint() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndingPoint());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrency());
        }
        // destinationId is bound as a number with no null branch, as in the IGNORE binder.
        stmt.bindLong(8, value.getDestinationId());
        if (value.getPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone());
        }
        if (value.getRouteName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRouteName());
        }
        if (value.getTicketId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTicketId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedAt());
        }
        stmt.bindLong(13, value.getPrice());
        if (value.getTicketStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTicketStatus());
        }
        // Column 15 again goes through Converters, so both adapters store travelDate in the same
        // text pattern.
        final String _tmp = converters.fromDate(value.getTravelDate());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        if (value.getPlateNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlateNumber());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCompanyName());
        }
        if (value.getAgenceName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAgenceName());
        }
        // Column 19 matches the IGNORE binder's handling of tt.
        final String _tmp_1 = converters.fromDate(value.getTt());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_1);
        }
        if (value.getPromotionCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPromotionCode());
        }
        if (value.getPaymentCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPaymentCode());
        }
        if (value.getValidationStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getValidationStatus());
        }
        if (value.getSubAgentId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSubAgentId());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getClientName());
        }
        if (value.getOutput() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOutput());
        }
      }
    };
  }

  /**
   * The Continuation is the calling coroutine. The returned Object is either Unit or the
   * suspension marker while the work runs on Room's executor.
   */
  @Override
  public Object insertTicket(final Ticket ticket,
      Continuation<? super Unit> continuation) {
    // The true argument makes CoroutinesRoom run the Callable on the database's transaction
    // dispatcher instead of its query dispatcher.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction() comes first, setTransactionSuccessful() runs only after the insert
        // returns without throwing, and endTransaction() runs in finally on every path. If the
        // insert throws, setTransactionSuccessful() is skipped but endTransaction() still runs.
        database.beginTransaction();
        try {
          // With OR IGNORE a colliding ticket writes nothing and raises no error, so a normal
          // return does not show whether a row was added.
          insertionAdapter.insert(ticket);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Uses the REPLACE adapter, so a colliding ticket already in the table is overwritten rather
   * than kept. The caller resumes with the row id of the row just written.
   */
  @Override
  public Object insertTicketAndGetId(final Ticket ticket,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The bracket order matches insertTicket: begin, write, mark success, then end in finally.
        database.beginTransaction();
        try {
          // insertAndReturnId acquires the shared statement, binds and executes it, and releases it
          // on success and on failure alike; the long is the one executeInsert() returns.
          final long _result = replaceAdapter.insertAndReturnId(ticket);
          // setTransactionSuccessful() is reached only if the insert returned, which mirrors the
          // order in insertTicket.
          database.setTransactionSuccessful();
          // The caller resumes with this boxed Long once the transaction has ended in the finally
          // block.
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the list through the IGNORE adapter within one transaction bracket. A failure part way
   * skips setTransactionSuccessful() for the whole list. Tickets that hit a conflict are skipped individually. An empty
   * list still runs the bracket and writes nothing.
   */
  @Override
  public Object insertTickets(final List<Ticket> ticketList,
      Continuation<? super Unit> continuation) {
    // Same dispatcher and transaction bracket as insertTicket, so the whole list is written on one
    // transaction thread before the caller resumes.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The adapter walks the list in order, binding each ticket to the same statement and
          // executing it. If any ticket throws, the loop stops, and endTransaction rolls back the
          // rows already written because success was never marked.
          insertionAdapter.insert(ticketList);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The query runs only while the LiveData has an active observer, on a background executor, and
   * reruns each time Room's invalidation tracker sees a write to the ticket table.
   */
  @Override
  public LiveData<List<Ticket>> observeAllTickets() {
    // Acquired once and reused on every recompute, so the Callable's finally block does not
    // release it; finalize() below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ticket order by travelDate desc", 0);
    // Only writes to tables named here trigger a recompute. A query that read other tables would
    // need them added to this array.
    final String[] tableNames = {"ticket"};
    final Callable<List<Ticket>> computeFunction = new Callable<List<Ticket>>() {
      @Override
      public List<Ticket> call() throws Exception {
        // The false argument means the cursor is read directly without being copied first. No
        // cancellation signal is passed, so a running query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are looked up by name once per recompute, before the row loop. A column
          // missing from the result makes getColumnIndexOrThrow throw, so a rename must be matched
          // here and in every other read.
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
          final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
          final int _cursorIndexOfStartingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "startingPoint");
          final int _cursorIndexOfEndingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endingPoint");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationId");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
          final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfTicketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketStatus");
          // This index feeds the Converters read of travelDate below, not a plain string field.
          final int _cursorIndexOfTravelDate = CursorUtil.getColumnIndexOrThrow(_cursor, "travelDate");
          final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfAgenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "agenceName");
          final int _cursorIndexOfTt = CursorUtil.getColumnIndexOrThrow(_cursor, "tt");
          final int _cursorIndexOfPromotionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionCode");
          final int _cursorIndexOfPaymentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCode");
          final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validationStatus");
          final int _cursorIndexOfSubAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "subAgentId");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfOutput = CursorUtil.getColumnIndexOrThrow(_cursor, "output");
          // getCount() sizes the list before the loop. This query has no filter, so with 40 rows
          // in the table the list starts with capacity 40 and ends holding 40 tickets.
          final List<Ticket> _result = new ArrayList<Ticket>(_cursor.getCount());
          // Rows arrive with the latest travelDate first. The stored text is fixed-width pattern
          // text, so text order matches time order, and SQLite puts NULL travelDate rows last
          // under DESC.
          while(_cursor.moveToNext()) {
            final Ticket _item;
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final int _tmpPaymentTypeId;
            // getInt narrows the stored integer to int, and on Android cursors a NULL column reads
            // as 0 instead of throwing.
            _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
            final String _tmpDepartureTime;
            _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
            final String _tmpStartingPoint;
            _tmpStartingPoint = _cursor.getString(_cursorIndexOfStartingPoint);
            final String _tmpEndingPoint;
            _tmpEndingPoint = _cursor.getString(_cursorIndexOfEndingPoint);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final int _tmpDestinationId;
            _tmpDestinationId = _cursor.getInt(_cursorIndexOfDestinationId);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            final String _tmpTicketId;
            _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final String _tmpTicketStatus;
            _tmpTicketStatus = _cursor.getString(_cursorIndexOfTicketStatus);
            final Date _tmpTravelDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTravelDate);
            // toDate returns null for a NULL column. Non-null text that the pattern cannot parse
            // makes SimpleDateFormat throw, which ends this recompute, though the finally block
            // still closes the cursor.
            _tmpTravelDate = converters.toDate(_tmp);
            final String _tmpPlateNumber;
            _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpAgenceName;
            _tmpAgenceName = _cursor.getString(_cursorIndexOfAgenceName);
            final Date _tmpTt;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTt);
            _tmpTt = converters.toDate(_tmp_1);
            final String _tmpPromotionCode;
            _tmpPromotionCode = _cursor.getString(_cursorIndexOfPromotionCode);
            final String _tmpPaymentCode;
            _tmpPaymentCode = _cursor.getString(_cursorIndexOfPaymentCode);
            final String _tmpValidationStatus;
            _tmpValidationStatus = _cursor.getString(_cursorIndexOfValidationStatus);
            final String _tmpSubAgentId;
            _tmpSubAgentId = _cursor.getString(_cursorIndexOfSubAgentId);
            final String _tmpClientName;
            _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            final String _tmpOutput;
            _tmpOutput = _cursor.getString(_cursorIndexOfOutput);
            // The argument order must match the Ticket constructor's parameter order. Most
            // arguments are Strings, so swapping two would still compile and would silently mix up
            // fields.
            _item = new Ticket(_tmpCode,_tmpStatus,_tmpPaymentTypeId,_tmpDepartureTime,_tmpStartingPoint,_tmpEndingPoint,_tmpCurrency,_tmpDestinationId,_tmpPhone,_tmpRouteName,_tmpTicketId,_tmpCreatedAt,_tmpPrice,_tmpTicketStatus,_tmpTravelDate,_tmpPlateNumber,_tmpCompanyName,_tmpAgenceName,_tmpTt,_tmpPromotionCode,_tmpPaymentCode,_tmpValidationStatus,_tmpSubAgentId,_tmpClientName,_tmpOutput);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each recompute; the statement stays acquired for the
          // next one.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the shared statement to Room's pool when the garbage collector finalizes this
        // Callable, so its lifetime follows that of the LiveData holding it.
        _statement.release();
      }
    };
    // The inTransaction argument false is passed through as given.
    return database.getInvalidationTracker().createLiveData(tableNames, false, computeFunction);
  }

  /**
   * Returns at most three upcoming tickets: those travelling today or later.
   */
  @Override
  public List<Ticket> getUpcomingTickets() {
    // date('now') is SQLite's current UTC date as "YYYY-MM-DD" text. A stored travelDate for that
    // day starts with the same ten characters and is longer, so it compares greater and is kept;
    // text for earlier days compares smaller and is dropped, and so does NULL. Among the rows that
    // match, the three with the greatest departureTime text are kept.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ticket where travelDate >= date('now') order by departureTime desc limit 3", 0);
    // assertNotSuspendingTransaction() is called before every one-shot query. The observing query
    // leaves that to the LiveData.
    database.assertNotSuspendingTransaction();
    // Runs on the calling thread, so the caller must be off the main thread unless the database
    // was built to allow main-thread queries.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
      final int _cursorIndexOfStartingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "startingPoint");
      final int _cursorIndexOfEndingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endingPoint");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationId");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTicketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketStatus");
      final int _cursorIndexOfTravelDate = CursorUtil.getColumnIndexOrThrow(_cursor, "travelDate");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfAgenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "agenceName");
      final int _cursorIndexOfTt = CursorUtil.getColumnIndexOrThrow(_cursor, "tt");
      final int _cursorIndexOfPromotionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionCode");
      final int _cursorIndexOfPaymentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCode");
      final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validationStatus");
      final int _cursorIndexOfSubAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "subAgentId");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfOutput = CursorUtil.getColumnIndexOrThrow(_cursor, "output");
      // The limit caps the list at three tickets. No matching row gives an empty list, not null.
      final List<Ticket> _result = new ArrayList<Ticket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ticket _item;
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final int _tmpPaymentTypeId;
        _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
        final String _tmpDepartureTime;
        _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        final String _tmpStartingPoint;
        _tmpStartingPoint = _cursor.getString(_cursorIndexOfStartingPoint);
        final String _tmpEndingPoint;
        _tmpEndingPoint = _cursor.getString(_cursorIndexOfEndingPoint);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final int _tmpDestinationId;
        _tmpDestinationId = _cursor.getInt(_cursorIndexOfDestinationId);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpRouteName;
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        final String _tmpTicketId;
        _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        final String _tmpTicketStatus;
        _tmpTicketStatus = _cursor.getString(_cursorIndexOfTicketStatus);
        final Date _tmpTravelDate;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTravelDate);
        _tmpTravelDate = converters.toDate(_tmp);
        final String _tmpPlateNumber;
        _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        final String _tmpCompanyName;
        _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        final String _tmpAgenceName;
        _tmpAgenceName = _cursor.getString(_cursorIndexOfAgenceName);
        final Date _tmpTt;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTt);
        _tmpTt = converters.toDate(_tmp_1);
        final String _tmpPromotionCode;
        _tmpPromotionCode = _cursor.getString(_cursorIndexOfPromotionCode);
        final String _tmpPaymentCode;
        _tmpPaymentCode = _cursor.getString(_cursorIndexOfPaymentCode);
        final String _tmpValidationStatus;
        _tmpValidationStatus = _cursor.getString(_cursorIndexOfValidationStatus);
        final String _tmpSubAgentId;
        _tmpSubAgentId = _cursor.getString(_cursorIndexOfSubAgentId);
        final String _tmpClientName;
        _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        final String _tmpOutput;
        _tmpOutput = _cursor.getString(_cursorIndexOfOutput);
        _item = new Ticket(_tmpCode,_tmpStatus,_tmpPaymentTypeId,_tmpDepartureTime,_tmpStartingPoint,_tmpEndingPoint,_tmpCurrency,_tmpDestinationId,_tmpPhone,_tmpRouteName,_tmpTicketId,_tmpCreatedAt,_tmpPrice,_tmpTicketStatus,_tmpTravelDate,_tmpPlateNumber,_tmpCompanyName,_tmpAgenceName,_tmpTt,_tmpPromotionCode,_tmpPaymentCode,_tmpValidationStatus,_tmpSubAgentId,_tmpClientName,_tmpOutput);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the statement goes back to
      // Room's pool only after its results are no longer read.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Ticket getTicketByCode(final String code) {
    // The second argument is the number of ? placeholders and must match the single bind below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ticket where code = ?", 1);
    // Binding null makes the condition code = NULL, which SQLite never treats as true, so a null
    // code always makes this method return null.
    if (code == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, code);
    }
    database.assertNotSuspendingTransaction();
    // Synchronous like getUpcomingTickets: the caller's thread waits for the query.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
      final int _cursorIndexOfStartingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "startingPoint");
      final int _cursorIndexOfEndingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endingPoint");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationId");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTicketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketStatus");
      final int _cursorIndexOfTravelDate = CursorUtil.getColumnIndexOrThrow(_cursor, "travelDate");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfAgenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "agenceName");
      final int _cursorIndexOfTt = CursorUtil.getColumnIndexOrThrow(_cursor, "tt");
      final int _cursorIndexOfPromotionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionCode");
      final int _cursorIndexOfPaymentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCode");
      final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validationStatus");
      final int _cursorIndexOfSubAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "subAgentId");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfOutput = CursorUtil.getColumnIndexOrThrow(_cursor, "output");
      final Ticket _result;
      // Only the first row is read. The query has no ORDER BY, so if two tickets share a code,
      // which one comes back depends on SQLite's scan order.
      if(_cursor.moveToFirst()) {
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final int _tmpPaymentTypeId;
        _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
        final String _tmpDepartureTime;
        _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        final String _tmpStartingPoint;
        _tmpStartingPoint = _cursor.getString(_cursorIndexOfStartingPoint);
        final String _tmpEndingPoint;
        _tmpEndingPoint = _cursor.getString(_cursorIndexOfEndingPoint);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final int _tmpDestinationId;
        _tmpDestinationId = _cursor.getInt(_cursorIndexOfDestinationId);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpRouteName;
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        final String _tmpTicketId;
        _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        final String _tmpTicketStatus;
        _tmpTicketStatus = _cursor.getString(_cursorIndexOfTicketStatus);
        final Date _tmpTravelDate;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTravelDate);
        _tmpTravelDate = converters.toDate(_tmp);
        final String _tmpPlateNumber;
        _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        final String _tmpCompanyName;
        _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        final String _tmpAgenceName;
        _tmpAgenceName = _cursor.getString(_cursorIndexOfAgenceName);
        final Date _tmpTt;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTt);
        _tmpTt = converters.toDate(_tmp_1);
        final String _tmpPromotionCode;
        _tmpPromotionCode = _cursor.getString(_cursorIndexOfPromotionCode);
        final String _tmpPaymentCode;
        _tmpPaymentCode = _cursor.getString(_cursorIndexOfPaymentCode);
        final String _tmpValidationStatus;
        _tmpValidationStatus = _cursor.getString(_cursorIndexOfValidationStatus);
        final String _tmpSubAgentId;
        _tmpSubAgentId = _cursor.getString(_cursorIndexOfSubAgentId);
        final String _tmpClientName;
        _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        final String _tmpOutput;
        _tmpOutput = _cursor.getString(_cursorIndexOfOutput);
        _result = new Ticket(_tmpCode,_tmpStatus,_tmpPaymentTypeId,_tmpDepartureTime,_tmpStartingPoint,_tmpEndingPoint,_tmpCurrency,_tmpDestinationId,_tmpPhone,_tmpRouteName,_tmpTicketId,_tmpCreatedAt,_tmpPrice,_tmpTicketStatus,_tmpTravelDate,_tmpPlateNumber,_tmpCompanyName,_tmpAgenceName,_tmpTt,_tmpPromotionCode,_tmpPaymentCode,_tmpValidationStatus,_tmpSubAgentId,_tmpClientName,_tmpOutput);
      } else {
        // No matching row gives null, so callers must handle a ticket that is not there.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query as observeAllTickets, but it runs once and returns a snapshot; writes made later
   * are not reflected in the returned list.
   */
  @Override
  public List<Ticket> getAllTickets() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ticket order by travelDate desc", 0);
    database.assertNotSuspendingTransaction();
    // The statement is held until the finally block below, so each call acquires and releases its
    // own.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
      final int _cursorIndexOfStartingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "startingPoint");
      final int _cursorIndexOfEndingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endingPoint");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationId");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTicketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketStatus");
      final int _cursorIndexOfTravelDate = CursorUtil.getColumnIndexOrThrow(_cursor, "travelDate");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfAgenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "agenceName");
      final int _cursorIndexOfTt = CursorUtil.getColumnIndexOrThrow(_cursor, "tt");
      final int _cursorIndexOfPromotionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionCode");
      final int _cursorIndexOfPaymentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCode");
      final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validationStatus");
      final int _cursorIndexOfSubAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "subAgentId");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfOutput = CursorUtil.getColumnIndexOrThrow(_cursor, "output");
      // No filter or limit, so the list is sized to the whole table and an empty table gives an
      // empty list.
      final List<Ticket> _result = new ArrayList<Ticket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ticket _item;
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final int _tmpPaymentTypeId;
        _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
        final String _tmpDepartureTime;
        _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        final String _tmpStartingPoint;
        _tmpStartingPoint = _cursor.getString(_cursorIndexOfStartingPoint);
        final String _tmpEndingPoint;
        _tmpEndingPoint = _cursor.getString(_cursorIndexOfEndingPoint);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final int _tmpDestinationId;
        _tmpDestinationId = _cursor.getInt(_cursorIndexOfDestinationId);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpRouteName;
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        final String _tmpTicketId;
        _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        final String _tmpTicketStatus;
        _tmpTicketStatus = _cursor.getString(_cursorIndexOfTicketStatus);
        final Date _tmpTravelDate;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTravelDate);
        _tmpTravelDate = converters.toDate(_tmp);
        final String _tmpPlateNumber;
        _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        final String _tmpCompanyName;
        _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        final String _tmpAgenceName;
        _tmpAgenceName = _cursor.getString(_cursorIndexOfAgenceName);
        final Date _tmpTt;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTt);
        _tmpTt = converters.toDate(_tmp_1);
        final String _tmpPromotionCode;
        _tmpPromotionCode = _cursor.getString(_cursorIndexOfPromotionCode);
        final String _tmpPaymentCode;
        _tmpPaymentCode = _cursor.getString(_cursorIndexOfPaymentCode);
        final String _tmpValidationStatus;
        _tmpValidationStatus = _cursor.getString(_cursorIndexOfValidationStatus);
        final String _tmpSubAgentId;
        _tmpSubAgentId = _cursor.getString(_cursorIndexOfSubAgentId);
        final String _tmpClientName;
        _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        final String _tmpOutput;
        _tmpOutput = _cursor.getString(_cursorIndexOfOutput);
        _item = new Ticket(_tmpCode,_tmpStatus,_tmpPaymentTypeId,_tmpDepartureTime,_tmpStartingPoint,_tmpEndingPoint,_tmpCurrency,_tmpDestinationId,_tmpPhone,_tmpRouteName,_tmpTicketId,_tmpCreatedAt,_tmpPrice,_tmpTicketStatus,_tmpTravelDate,_tmpPlateNumber,_tmpCompanyName,_tmpAgenceName,_tmpTt,_tmpPromotionCode,_tmpPaymentCode,_tmpValidationStatus,_tmpSubAgentId,_tmpClientName,_tmpOutput);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and then the statement released, in the same order as the other
      // one-shot reads.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Ticket> getTicketsFromDate(final String date) {
    // date(?) reduces the argument to "YYYY-MM-DD", so a full "yyyy-MM-dd HH:mm:ss" string is cut
    // to its day and every ticket from the start of that day matches. Passing "now" gives today's
    // UTC date. A null argument, or text date() cannot read, yields NULL, which matches no row and
    // gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ticket where travelDate >=  date(?) order by travelDate desc", 1);
    if (date == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, date);
    }
    // The caller's thread waits here as in the other one-shot reads; this is not run on a
    // coroutine dispatcher.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
      final int _cursorIndexOfStartingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "startingPoint");
      final int _cursorIndexOfEndingPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endingPoint");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationId");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTicketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketStatus");
      final int _cursorIndexOfTravelDate = CursorUtil.getColumnIndexOrThrow(_cursor, "travelDate");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plateNumber");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfAgenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "agenceName");
      final int _cursorIndexOfTt = CursorUtil.getColumnIndexOrThrow(_cursor, "tt");
      final int _cursorIndexOfPromotionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionCode");
      final int _cursorIndexOfPaymentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCode");
      final int _cursorIndexOfValidationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "validationStatus");
      final int _cursorIndexOfSubAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "subAgentId");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfOutput = CursorUtil.getColumnIndexOrThrow(_cursor, "output");
      // Unlike getUpcomingTickets there is no limit, so the list can hold every ticket from the
      // given day on, latest travelDate first.
      final List<Ticket> _result = new ArrayList<Ticket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ticket _item;
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final int _tmpPaymentTypeId;
        _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
        final String _tmpDepartureTime;
        _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        final String _tmpStartingPoint;
        _tmpStartingPoint = _cursor.getString(_cursorIndexOfStartingPoint);
        final String _tmpEndingPoint;
        _tmpEndingPoint = _cursor.getString(_cursorIndexOfEndingPoint);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        final int _tmpDestinationId;
        _tmpDestinationId = _cursor.getInt(_cursorIndexOfDestinationId);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpRouteName;
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        final String _tmpTicketId;
        _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        final String _tmpTicketStatus;
        _tmpTicketStatus = _cursor.getString(_cursorIndexOfTicketStatus);
        final Date _tmpTravelDate;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTravelDate);
        // A travelDate value that does not match the converter's pattern throws here and ends the
        // call, with the finally block still closing the cursor and releasing the statement.
        _tmpTravelDate = converters.toDate(_tmp);
        final String _tmpPlateNumber;
        _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        final String _tmpCompanyName;
        _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        final String _tmpAgenceName;
        _tmpAgenceName = _cursor.getString(_cursorIndexOfAgenceName);
        final Date _tmpTt;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTt);
        _tmpTt = converters.toDate(_tmp_1);
        final String _tmpPromotionCode;
        _tmpPromotionCode = _cursor.getString(_cursorIndexOfPromotionCode);
        final String _tmpPaymentCode;
        _tmpPaymentCode = _cursor.getString(_cursorIndexOfPaymentCode);
        final String _tmpValidationStatus;
        _tmpValidationStatus = _cursor.getString(_cursorIndexOfValidationStatus);
        final String _tmpSubAgentId;
        _tmpSubAgentId = _cursor.getString(_cursorIndexOfSubAgentId);
        final String _tmpClientName;
        _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        final String _tmpOutput;
        _tmpOutput = _cursor.getString(_cursorIndexOfOutput);
        _item = new Ticket(_tmpCode,_tmpStatus,_tmpPaymentTypeId,_tmpDepartureTime,_tmpStartingPoint,_tmpEndingPoint,_tmpCurrency,_tmpDestinationId,_tmpPhone,_tmpRouteName,_tmpTicketId,_tmpCreatedAt,_tmpPrice,_tmpTicketStatus,_tmpTravelDate,_tmpPlateNumber,_tmpCompanyName,_tmpAgenceName,_tmpTt,_tmpPromotionCode,_tmpPaymentCode,_tmpValidationStatus,_tmpSubAgentId,_tmpClientName,_tmpOutput);
        _result.add(_item);
      }
      // An empty result comes back as an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
