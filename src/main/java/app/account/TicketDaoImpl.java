package app.account;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.gartanex.tapandgo.model.Ticket;

import e0.t.l;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the `ticket` table. Every SQL statement here names the same 25 columns, and
 * every binder and reader uses them in that same order. A column change must therefore be made in
 * both adapters' SQL and binders, in all four readers, and in the Ticket constructor argument
 * order, all in step.
 */
public final class TicketDaoImpl implements TicketDao {
  public final e0.t.j database;
  public final e0.t.d_2<Ticket> insertionAdapter;
  public final e0.t.d_2<Ticket> replaceAdapter;
  public final Converters converters = new Converters();
  public TicketDaoImpl(e0.t.j database) {
    this.database = database;
    this.insertionAdapter = new e0.t.d_2<Ticket>(database) {
      @Override
      public String c() {
        // INSERT OR IGNORE: on a constraint conflict the stored row is kept and the new ticket is
        // dropped without an error. Callers of insertTicket and insertTickets cannot tell from the
        // result whether a row was written.
        return "INSERT OR IGNORE INTO `ticket` (`code`,`status`,`paymentTypeId`,`departureTime`,`startingPoint`,`endingPoint`,`currency`,`destinationId`,`phone`,`routeName`,`ticketId`,`createdAt`,`price`,`ticketStatus`,`travelDate`,`plateNumber`,`companyName`,`agenceName`,`tt`,`promotionCode`,`paymentCode`,`validationStatus`,`subAgentId`,`clientName`,`output`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(e0.v.a.f.f stmt, Ticket value) {
        // Placeholder numbers are 1-based and follow the column list in c() exactly. Swapping two
        // binds silently stores values under the wrong columns, since most of them are text.
        if (value.getCode() == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindString(1, value.getCode());
        }
        if (value.getStatus() == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.getStatus());
        }
        // paymentTypeId, destinationId and price are bound as plain numbers with no null branch.
        // These three columns therefore never receive NULL from this adapter, and a missing value
        // is stored as whatever the getter returns, such as 0.
        stmt.f.bindLong(3, value.getPaymentTypeId());
        if (value.getDepartureTime() == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.getDepartureTime());
        }
        if (value.getStartingPoint() == null) {
          stmt.f.bindNull(5);
        } else {
          stmt.f.bindString(5, value.getStartingPoint());
        }
        if (value.getEndingPoint() == null) {
          stmt.f.bindNull(6);
        } else {
          stmt.f.bindString(6, value.getEndingPoint());
        }
        if (value.getCurrency() == null) {
          stmt.f.bindNull(7);
        } else {
          stmt.f.bindString(7, value.getCurrency());
        }
        stmt.f.bindLong(8, value.getDestinationId());
        if (value.getPhone() == null) {
          stmt.f.bindNull(9);
        } else {
          stmt.f.bindString(9, value.getPhone());
        }
        if (value.getRouteName() == null) {
          stmt.f.bindNull(10);
        } else {
          stmt.f.bindString(10, value.getRouteName());
        }
        if (value.getTicketId() == null) {
          stmt.f.bindNull(11);
        } else {
          stmt.f.bindString(11, value.getTicketId());
        }
        if (value.getCreatedAt() == null) {
          stmt.f.bindNull(12);
        } else {
          stmt.f.bindString(12, value.getCreatedAt());
        }
        stmt.f.bindLong(13, value.getPrice());
        if (value.getTicketStatus() == null) {
          stmt.f.bindNull(14);
        } else {
          stmt.f.bindString(14, value.getTicketStatus());
        }
        // travelDate is stored as the string from Converters.fromDate. A null result binds NULL.
        // The `date('now')` and `date(?)` filters below compare against this text, so they depend
        // on the string's form.
        final String _tmp = converters.fromDate(value.getTravelDate());
        if (_tmp == null) {
          stmt.f.bindNull(15);
        } else {
          stmt.f.bindString(15, _tmp);
        }
        if (value.getPlateNumber() == null) {
          stmt.f.bindNull(16);
        } else {
          stmt.f.bindString(16, value.getPlateNumber());
        }
        if (value.getCompanyName() == null) {
          stmt.f.bindNull(17);
        } else {
          stmt.f.bindString(17, value.getCompanyName());
        }
        if (value.getAgenceName() == null) {
          stmt.f.bindNull(18);
        } else {
          stmt.f.bindString(18, value.getAgenceName());
        }
        // tt goes through the same converter as travelDate and follows the same null rule.
        final String _tmp_1 = converters.fromDate(value.getTt());
        if (_tmp_1 == null) {
          stmt.f.bindNull(19);
        } else {
          stmt.f.bindString(19, _tmp_1);
        }
        if (value.getPromotionCode() == null) {
          stmt.f.bindNull(20);
        } else {
          stmt.f.bindString(20, value.getPromotionCode());
        }
        if (value.getPaymentCode() == null) {
          stmt.f.bindNull(21);
        } else {
          stmt.f.bindString(21, value.getPaymentCode());
        }
        if (value.getValidationStatus() == null) {
          stmt.f.bindNull(22);
        } else {
          stmt.f.bindString(22, value.getValidationStatus());
        }
        if (value.getSubAgentId() == null) {
          stmt.f.bindNull(23);
        } else {
          stmt.f.bindString(23, value.getSubAgentId());
        }
        if (value.getClientName() == null) {
          stmt.f.bindNull(24);
        } else {
          stmt.f.bindString(24, value.getClientName());
        }
        if (value.getOutput() == null) {
          stmt.f.bindNull(25);
        } else {
          stmt.f.bindString(25, value.getOutput());
        }
      }
    };
    this.replaceAdapter = new e0.t.d_2<Ticket>(database) {
      @Override
      public String c() {
        // INSERT OR REPLACE: on a constraint conflict the existing row is deleted and this ticket
        // is written in its place. Columns the new ticket leaves null end up NULL, not their old
        // values.
        return "INSERT OR REPLACE INTO `ticket` (`code`,`status`,`paymentTypeId`,`departureTime`,`startingPoint`,`endingPoint`,`currency`,`destinationId`,`phone`,`routeName`,`ticketId`,`createdAt`,`price`,`ticketStatus`,`travelDate`,`plateNumber`,`companyName`,`agenceName`,`tt`,`promotionCode`,`paymentCode`,`validationStatus`,`subAgentId`,`clientName`,`output`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(e0.v.a.f.f stmt, Ticket value) {
        // This binder must stay identical to the one in insertionAdapter. The two adapters differ
        // only in the conflict clause of c().
        if (value.getCode() == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindString(1, value.getCode());
        }
        if (value.getStatus() == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.getStatus());
        }
        stmt.f.bindLong(3, value.getPaymentTypeId());
        if (value.getDepartureTime() == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.getDepartureTime());
        }
        if (value.getStartingPoint() == null) {
          stmt.f.bindNull(5);
        } else {
          stmt.f.bindString(5, value.getStartingPoint());
        }
        if (value.getEndingPoint() == null) {
          stmt.f.bindNull(6);
        } else {
          stmt.f.bindString(6, value.getEndingPoint());
        }
        if (value.getCurrency() == null) {
          stmt.f.bindNull(7);
        } else {
          stmt.f.bindString(7, value.getCurrency());
        }
        stmt.f.bindLong(8, value.getDestinationId());
        if (value.getPhone() == null) {
          stmt.f.bindNull(9);
        } else {
          stmt.f.bindString(9, value.getPhone());
        }
        if (value.getRouteName() == null) {
          stmt.f.bindNull(10);
        } else {
          stmt.f.bindString(10, value.getRouteName());
        }
        if (value.getTicketId() == null) {
          stmt.f.bindNull(11);
        } else {
          stmt.f.bindString(11, value.getTicketId());
        }
        if (value.getCreatedAt() == null) {
          stmt.f.bindNull(12);
        } else {
          stmt.f.bindString(12, value.getCreatedAt());
        }
        stmt.f.bindLong(13, value.getPrice());
        if (value.getTicketStatus() == null) {
          stmt.f.bindNull(14);
        } else {
          stmt.f.bindString(14, value.getTicketStatus());
        }
        final String _tmp = converters.fromDate(value.getTravelDate());
        if (_tmp == null) {
          stmt.f.bindNull(15);
        } else {
          stmt.f.bindString(15, _tmp);
        }
        if (value.getPlateNumber() == null) {
          stmt.f.bindNull(16);
        } else {
          stmt.f.bindString(16, value.getPlateNumber());
        }
        if (value.getCompanyName() == null) {
          stmt.f.bindNull(17);
        } else {
          stmt.f.bindString(17, value.getCompanyName());
        }
        if (value.getAgenceName() == null) {
          stmt.f.bindNull(18);
        } else {
          stmt.f.bindString(18, value.getAgenceName());
        }
        final String _tmp_1 = converters.fromDate(value.getTt());
        if (_tmp_1 == null) {
          stmt.f.bindNull(19);
        } else {
          stmt.f.bindString(19, _tmp_1);
        }
        if (value.getPromotionCode() == null) {
          stmt.f.bindNull(20);
        } else {
          stmt.f.bindString(20, value.getPromotionCode());
        }
        if (value.getPaymentCode() == null) {
          stmt.f.bindNull(21);
        } else {
          stmt.f.bindString(21, value.getPaymentCode());
        }
        if (value.getValidationStatus() == null) {
          stmt.f.bindNull(22);
        } else {
          stmt.f.bindString(22, value.getValidationStatus());
        }
        if (value.getSubAgentId() == null) {
          stmt.f.bindNull(23);
        } else {
          stmt.f.bindString(23, value.getSubAgentId());
        }
        if (value.getClientName() == null) {
          stmt.f.bindNull(24);
        } else {
          stmt.f.bindString(24, value.getClientName());
        }
        if (value.getOutput() == null) {
          stmt.f.bindNull(25);
        } else {
          stmt.f.bindString(25, value.getOutput());
        }
      }
    };
  }

  /**
   * Inserts one ticket through the IGNORE adapter, off the caller's thread, and returns a unit
   * value. A conflicting ticket is skipped without an exception.
   */
  @Override
  public Object insertTicket(final Ticket ticket,
      Continuation<? super Unit> continuation) {
    return e0.t.b.a(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // c() comes first, g() runs only after the insert returns without throwing, and d() runs
        // in finally on every path. If the insert throws, g() is skipped but d() still runs.
        database.c();
        try {
          insertionAdapter.a(ticket);
          database.g();
          return Unit.INSTANCE;
        } finally {
          database.d();
        }
      }
    }, continuation);
  }

  /**
   * Writes one ticket through the REPLACE adapter and returns the long produced by executing the
   * bound statement. Unlike insertTicket, a conflict here overwrites the stored row instead of
   * skipping it.
   */
  @Override
  public Object insertTicketAndGetId(final Ticket ticket,
      Continuation<? super Long> continuation) {
    return e0.t.b.a(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.c();
        try {
          // The statement is driven by hand rather than through a single adapter call, so that the
          // long from stmt.a() can be returned.
          final e0.t.d_2<Ticket> adapter = replaceAdapter;
          // acquire the shared statement, bind and execute it, then release it
          final e0.v.a.f.f stmt = adapter.a();
          long _result;
          try {
            adapter.a(stmt, ticket);
            _result = stmt.a();
          } catch (Throwable e) {
            adapter.a(stmt);
            throw e;
          }
          // On success the statement is released here; the failure path above releases it too.
          adapter.a(stmt);
          // g() is reached only if the execute returned, which mirrors the order in insertTicket.
          database.g();
          return _result;
        } finally {
          database.d();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the list through the IGNORE adapter within one c()/g()/d() bracket. A failure part way
   * skips g() for the whole list. Tickets that hit a conflict are skipped individually. An empty
   * list still runs the bracket and writes nothing.
   */
  @Override
  public Object insertTickets(final List<Ticket> ticketList,
      Continuation<? super Unit> continuation) {
    return e0.t.b.a(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.c();
        try {
          insertionAdapter.a(ticketList);
          database.g();
          return Unit.INSTANCE;
        } finally {
          database.d();
        }
      }
    }, continuation);
  }

  /**
   * Returns a LiveData that re-runs computeFunction whenever "ticket" is reported changed. It
   * holds all tickets, newest travelDate first.
   */
  @Override
  public LiveData<List<Ticket>> observeAllTickets() {
    // The query has no parameters, so the same statement object can be re-run on every refresh.
    final l _statement = l.a("select * from ticket order by travelDate desc", 0);
    final String[] tableNames = {"ticket"};
    final Callable<List<Ticket>> computeFunction = new Callable<List<Ticket>>() {
      @Override
      public List<Ticket> call() throws Exception {
        // Each run opens a new cursor and closes it in finally. The statement is not released here
        // because later refreshes reuse it.
        final Cursor _cursor = e0.t.s.b.a(database, _statement, false, null);
        try {
          final int _cursorIndexOfCode = d0.a.a.a.a.a(_cursor, "code");
          final int _cursorIndexOfStatus = d0.a.a.a.a.a(_cursor, "status");
          final int _cursorIndexOfPaymentTypeId = d0.a.a.a.a.a(_cursor, "paymentTypeId");
          final int _cursorIndexOfDepartureTime = d0.a.a.a.a.a(_cursor, "departureTime");
          final int _cursorIndexOfStartingPoint = d0.a.a.a.a.a(_cursor, "startingPoint");
          final int _cursorIndexOfEndingPoint = d0.a.a.a.a.a(_cursor, "endingPoint");
          final int _cursorIndexOfCurrency = d0.a.a.a.a.a(_cursor, "currency");
          final int _cursorIndexOfDestinationId = d0.a.a.a.a.a(_cursor, "destinationId");
          final int _cursorIndexOfPhone = d0.a.a.a.a.a(_cursor, "phone");
          final int _cursorIndexOfRouteName = d0.a.a.a.a.a(_cursor, "routeName");
          final int _cursorIndexOfTicketId = d0.a.a.a.a.a(_cursor, "ticketId");
          final int _cursorIndexOfCreatedAt = d0.a.a.a.a.a(_cursor, "createdAt");
          final int _cursorIndexOfPrice = d0.a.a.a.a.a(_cursor, "price");
          final int _cursorIndexOfTicketStatus = d0.a.a.a.a.a(_cursor, "ticketStatus");
          final int _cursorIndexOfTravelDate = d0.a.a.a.a.a(_cursor, "travelDate");
          final int _cursorIndexOfPlateNumber = d0.a.a.a.a.a(_cursor, "plateNumber");
          final int _cursorIndexOfCompanyName = d0.a.a.a.a.a(_cursor, "companyName");
          final int _cursorIndexOfAgenceName = d0.a.a.a.a.a(_cursor, "agenceName");
          final int _cursorIndexOfTt = d0.a.a.a.a.a(_cursor, "tt");
          final int _cursorIndexOfPromotionCode = d0.a.a.a.a.a(_cursor, "promotionCode");
          final int _cursorIndexOfPaymentCode = d0.a.a.a.a.a(_cursor, "paymentCode");
          final int _cursorIndexOfValidationStatus = d0.a.a.a.a.a(_cursor, "validationStatus");
          final int _cursorIndexOfSubAgentId = d0.a.a.a.a.a(_cursor, "subAgentId");
          final int _cursorIndexOfClientName = d0.a.a.a.a.a(_cursor, "clientName");
          final int _cursorIndexOfOutput = d0.a.a.a.a.a(_cursor, "output");
          // The list is presized to the cursor's row count. Zero rows give an empty list, never
          // null.
          final List<Ticket> _result = new ArrayList<Ticket>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ticket _item;
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final int _tmpPaymentTypeId;
            // getInt on a NULL column yields 0. Numeric fields of a row written with NULL come
            // back as 0, not as an error.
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
            // A NULL travelDate reaches toDate as null. What that yields is up to Converters.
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
          _cursor.close();
        }
      }

      // The shared statement lives as long as this callable, since every refresh re-runs it. It is
      // released only when the callable is finalized, unlike the one-shot queries below, which
      // release it in their own finally.
      @Override
      public void finalize() {
        _statement.d();
      }
    };
    // The final argument false is passed through as given.
    return database.getInvalidationTracker().createLiveData(tableNames, false, computeFunction);
  }

  /**
   * Despite the name, this returns at most three tickets.
   */
  @Override
  public List<Ticket> getAllTicketList() {
    // `date('now')` is the current UTC date as 'YYYY-MM-DD', compared as text with travelDate.
    // Rows count as current only if the stored date string sorts the same way. departureTime is
    // text too, so "desc" is a string order. Rows with NULL travelDate never match.
    final l _statement = l.a("select * from ticket where travelDate >= date('now') order by departureTime desc limit 3", 0);
    // b() is called before every one-shot query. The observing query leaves that to the LiveData.
    database.b();
    final Cursor _cursor = e0.t.s.b.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfCode = d0.a.a.a.a.a(_cursor, "code");
      final int _cursorIndexOfStatus = d0.a.a.a.a.a(_cursor, "status");
      final int _cursorIndexOfPaymentTypeId = d0.a.a.a.a.a(_cursor, "paymentTypeId");
      final int _cursorIndexOfDepartureTime = d0.a.a.a.a.a(_cursor, "departureTime");
      final int _cursorIndexOfStartingPoint = d0.a.a.a.a.a(_cursor, "startingPoint");
      final int _cursorIndexOfEndingPoint = d0.a.a.a.a.a(_cursor, "endingPoint");
      final int _cursorIndexOfCurrency = d0.a.a.a.a.a(_cursor, "currency");
      final int _cursorIndexOfDestinationId = d0.a.a.a.a.a(_cursor, "destinationId");
      final int _cursorIndexOfPhone = d0.a.a.a.a.a(_cursor, "phone");
      final int _cursorIndexOfRouteName = d0.a.a.a.a.a(_cursor, "routeName");
      final int _cursorIndexOfTicketId = d0.a.a.a.a.a(_cursor, "ticketId");
      final int _cursorIndexOfCreatedAt = d0.a.a.a.a.a(_cursor, "createdAt");
      final int _cursorIndexOfPrice = d0.a.a.a.a.a(_cursor, "price");
      final int _cursorIndexOfTicketStatus = d0.a.a.a.a.a(_cursor, "ticketStatus");
      final int _cursorIndexOfTravelDate = d0.a.a.a.a.a(_cursor, "travelDate");
      final int _cursorIndexOfPlateNumber = d0.a.a.a.a.a(_cursor, "plateNumber");
      final int _cursorIndexOfCompanyName = d0.a.a.a.a.a(_cursor, "companyName");
      final int _cursorIndexOfAgenceName = d0.a.a.a.a.a(_cursor, "agenceName");
      final int _cursorIndexOfTt = d0.a.a.a.a.a(_cursor, "tt");
      final int _cursorIndexOfPromotionCode = d0.a.a.a.a.a(_cursor, "promotionCode");
      final int _cursorIndexOfPaymentCode = d0.a.a.a.a.a(_cursor, "paymentCode");
      final int _cursorIndexOfValidationStatus = d0.a.a.a.a.a(_cursor, "validationStatus");
      final int _cursorIndexOfSubAgentId = d0.a.a.a.a.a(_cursor, "subAgentId");
      final int _cursorIndexOfClientName = d0.a.a.a.a.a(_cursor, "clientName");
      final int _cursorIndexOfOutput = d0.a.a.a.a.a(_cursor, "output");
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
      // The cursor is closed before the statement is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.d();
    }
  }

  @Override
  public Ticket getTicketByCode(final String code) {
    final l _statement = l.a("select * from ticket where code = ?", 1);
    // A null code binds NULL, and `code = NULL` is never true in SQL. A null argument therefore
    // always returns null, even if rows with a NULL code exist.
    if (code == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, code);
    }
    database.b();
    final Cursor _cursor = e0.t.s.b.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfCode = d0.a.a.a.a.a(_cursor, "code");
      final int _cursorIndexOfStatus = d0.a.a.a.a.a(_cursor, "status");
      final int _cursorIndexOfPaymentTypeId = d0.a.a.a.a.a(_cursor, "paymentTypeId");
      final int _cursorIndexOfDepartureTime = d0.a.a.a.a.a(_cursor, "departureTime");
      final int _cursorIndexOfStartingPoint = d0.a.a.a.a.a(_cursor, "startingPoint");
      final int _cursorIndexOfEndingPoint = d0.a.a.a.a.a(_cursor, "endingPoint");
      final int _cursorIndexOfCurrency = d0.a.a.a.a.a(_cursor, "currency");
      final int _cursorIndexOfDestinationId = d0.a.a.a.a.a(_cursor, "destinationId");
      final int _cursorIndexOfPhone = d0.a.a.a.a.a(_cursor, "phone");
      final int _cursorIndexOfRouteName = d0.a.a.a.a.a(_cursor, "routeName");
      final int _cursorIndexOfTicketId = d0.a.a.a.a.a(_cursor, "ticketId");
      final int _cursorIndexOfCreatedAt = d0.a.a.a.a.a(_cursor, "createdAt");
      final int _cursorIndexOfPrice = d0.a.a.a.a.a(_cursor, "price");
      final int _cursorIndexOfTicketStatus = d0.a.a.a.a.a(_cursor, "ticketStatus");
      final int _cursorIndexOfTravelDate = d0.a.a.a.a.a(_cursor, "travelDate");
      final int _cursorIndexOfPlateNumber = d0.a.a.a.a.a(_cursor, "plateNumber");
      final int _cursorIndexOfCompanyName = d0.a.a.a.a.a(_cursor, "companyName");
      final int _cursorIndexOfAgenceName = d0.a.a.a.a.a(_cursor, "agenceName");
      final int _cursorIndexOfTt = d0.a.a.a.a.a(_cursor, "tt");
      final int _cursorIndexOfPromotionCode = d0.a.a.a.a.a(_cursor, "promotionCode");
      final int _cursorIndexOfPaymentCode = d0.a.a.a.a.a(_cursor, "paymentCode");
      final int _cursorIndexOfValidationStatus = d0.a.a.a.a.a(_cursor, "validationStatus");
      final int _cursorIndexOfSubAgentId = d0.a.a.a.a.a(_cursor, "subAgentId");
      final int _cursorIndexOfClientName = d0.a.a.a.a.a(_cursor, "clientName");
      final int _cursorIndexOfOutput = d0.a.a.a.a.a(_cursor, "output");
      final Ticket _result;
      // moveToFirst reads only one row. With duplicate codes, the row returned is whichever the
      // database yields first, since the query has no ORDER BY.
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
        // No match is reported as null rather than as an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d();
    }
  }

  /**
   * Same query and order as observeAllTickets, but run once on the calling thread, returning a
   * plain list.
   */
  @Override
  public List<Ticket> getAllTickets() {
    final l _statement = l.a("select * from ticket order by travelDate desc", 0);
    database.b();
    final Cursor _cursor = e0.t.s.b.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfCode = d0.a.a.a.a.a(_cursor, "code");
      final int _cursorIndexOfStatus = d0.a.a.a.a.a(_cursor, "status");
      final int _cursorIndexOfPaymentTypeId = d0.a.a.a.a.a(_cursor, "paymentTypeId");
      final int _cursorIndexOfDepartureTime = d0.a.a.a.a.a(_cursor, "departureTime");
      final int _cursorIndexOfStartingPoint = d0.a.a.a.a.a(_cursor, "startingPoint");
      final int _cursorIndexOfEndingPoint = d0.a.a.a.a.a(_cursor, "endingPoint");
      final int _cursorIndexOfCurrency = d0.a.a.a.a.a(_cursor, "currency");
      final int _cursorIndexOfDestinationId = d0.a.a.a.a.a(_cursor, "destinationId");
      final int _cursorIndexOfPhone = d0.a.a.a.a.a(_cursor, "phone");
      final int _cursorIndexOfRouteName = d0.a.a.a.a.a(_cursor, "routeName");
      final int _cursorIndexOfTicketId = d0.a.a.a.a.a(_cursor, "ticketId");
      final int _cursorIndexOfCreatedAt = d0.a.a.a.a.a(_cursor, "createdAt");
      final int _cursorIndexOfPrice = d0.a.a.a.a.a(_cursor, "price");
      final int _cursorIndexOfTicketStatus = d0.a.a.a.a.a(_cursor, "ticketStatus");
      final int _cursorIndexOfTravelDate = d0.a.a.a.a.a(_cursor, "travelDate");
      final int _cursorIndexOfPlateNumber = d0.a.a.a.a.a(_cursor, "plateNumber");
      final int _cursorIndexOfCompanyName = d0.a.a.a.a.a(_cursor, "companyName");
      final int _cursorIndexOfAgenceName = d0.a.a.a.a.a(_cursor, "agenceName");
      final int _cursorIndexOfTt = d0.a.a.a.a.a(_cursor, "tt");
      final int _cursorIndexOfPromotionCode = d0.a.a.a.a.a(_cursor, "promotionCode");
      final int _cursorIndexOfPaymentCode = d0.a.a.a.a.a(_cursor, "paymentCode");
      final int _cursorIndexOfValidationStatus = d0.a.a.a.a.a(_cursor, "validationStatus");
      final int _cursorIndexOfSubAgentId = d0.a.a.a.a.a(_cursor, "subAgentId");
      final int _cursorIndexOfClientName = d0.a.a.a.a.a(_cursor, "clientName");
      final int _cursorIndexOfOutput = d0.a.a.a.a.a(_cursor, "output");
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
      _cursor.close();
      _statement.d();
    }
  }

  /**
   * Returns tickets whose travelDate is on or after the given date, newest first.
   */
  @Override
  public List<Ticket> getTicketsByValue(final String value) {
    // `date(?)` normalises the argument to 'YYYY-MM-DD'. For example, '2020-03-05 14:00' becomes
    // '2020-03-05', so every ticket from that whole day is included. An argument SQLite cannot
    // parse makes `date(?)` NULL, and the query then returns an empty list.
    final l _statement = l.a("select * from ticket where travelDate >=  date(?) order by travelDate desc", 1);
    // A null argument binds NULL, `date(NULL)` is NULL, and the comparison is never true, so the
    // result is an empty list.
    if (value == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, value);
    }
    database.b();
    final Cursor _cursor = e0.t.s.b.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfCode = d0.a.a.a.a.a(_cursor, "code");
      final int _cursorIndexOfStatus = d0.a.a.a.a.a(_cursor, "status");
      final int _cursorIndexOfPaymentTypeId = d0.a.a.a.a.a(_cursor, "paymentTypeId");
      final int _cursorIndexOfDepartureTime = d0.a.a.a.a.a(_cursor, "departureTime");
      final int _cursorIndexOfStartingPoint = d0.a.a.a.a.a(_cursor, "startingPoint");
      final int _cursorIndexOfEndingPoint = d0.a.a.a.a.a(_cursor, "endingPoint");
      final int _cursorIndexOfCurrency = d0.a.a.a.a.a(_cursor, "currency");
      final int _cursorIndexOfDestinationId = d0.a.a.a.a.a(_cursor, "destinationId");
      final int _cursorIndexOfPhone = d0.a.a.a.a.a(_cursor, "phone");
      final int _cursorIndexOfRouteName = d0.a.a.a.a.a(_cursor, "routeName");
      final int _cursorIndexOfTicketId = d0.a.a.a.a.a(_cursor, "ticketId");
      final int _cursorIndexOfCreatedAt = d0.a.a.a.a.a(_cursor, "createdAt");
      final int _cursorIndexOfPrice = d0.a.a.a.a.a(_cursor, "price");
      final int _cursorIndexOfTicketStatus = d0.a.a.a.a.a(_cursor, "ticketStatus");
      final int _cursorIndexOfTravelDate = d0.a.a.a.a.a(_cursor, "travelDate");
      final int _cursorIndexOfPlateNumber = d0.a.a.a.a.a(_cursor, "plateNumber");
      final int _cursorIndexOfCompanyName = d0.a.a.a.a.a(_cursor, "companyName");
      final int _cursorIndexOfAgenceName = d0.a.a.a.a.a(_cursor, "agenceName");
      final int _cursorIndexOfTt = d0.a.a.a.a.a(_cursor, "tt");
      final int _cursorIndexOfPromotionCode = d0.a.a.a.a.a(_cursor, "promotionCode");
      final int _cursorIndexOfPaymentCode = d0.a.a.a.a.a(_cursor, "paymentCode");
      final int _cursorIndexOfValidationStatus = d0.a.a.a.a.a(_cursor, "validationStatus");
      final int _cursorIndexOfSubAgentId = d0.a.a.a.a.a(_cursor, "subAgentId");
      final int _cursorIndexOfClientName = d0.a.a.a.a.a(_cursor, "clientName");
      final int _cursorIndexOfOutput = d0.a.a.a.a.a(_cursor, "output");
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
      _cursor.close();
      _statement.d();
    }
  }
}
