/*
 * Saves lists of card detail and card history records into two tables and loads every row back as
 * objects, flattening nested objects into extra columns on write and rebuilding them on read. The
 * constructor builds one insertion adapter per table, and each adapter pairs an INSERT OR IGNORE
 * statement with a bind routine that fills placeholders strictly by position. Each insert wraps
 * its whole batch in one explicit transaction. Each read resolves all column indexes by name once,
 * then builds one object per cursor row, treating a nested object as absent when every one of its
 * columns is null. The column names in the insert SQL and the names looked up by the reads must
 * match exactly, or reads throw.
 */
package app.account;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gartanex.tapandgo.model.Card;
import com.gartanex.tapandgo.model.CardDetail;
import com.gartanex.tapandgo.model.CardHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-style DAO for the card_detail and card_history tables. The inserts run through
 * CoroutinesRoom.execute with a Callable that returns through the continuation. The reads are plain blocking calls that
 * return lists.
 */
public final class CardRecordDaoImpl implements CardDao {
    /**
     * Shared by both adapters and both reads: the inserts open and close transactions on it and
     * the reads query through it, so every operation here uses this one database.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insertCardDetails call; it holds both the
     * card_detail SQL and the positional bind mapping for one CardDetail.
     */
    public final EntityInsertionAdapter<CardDetail> __insertionAdapterOfCardDetail;

    /**
     * Same role as the card detail adapter but for card_history, with 42 placeholders instead of
     * 18.
     */
    public final EntityInsertionAdapter<CardHistory> __insertionAdapterOfCardHistory;

    /**
     * Only stores the database and builds the two adapters; no SQL runs here, so constructing the
     * DAO does not touch the tables.
     */
    public CardRecordDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // The SQL below and the bind indexes in bind() must stay in step. The nth column in the list
        // is filled by bind index n.
        this.__insertionAdapterOfCardDetail = new EntityInsertionAdapter<CardDetail>(__db) {
            @Override
            protected String createQuery() {
                // OR IGNORE makes SQLite skip silently any row that would break a constraint, such
                // as a duplicate primary key, so inserting an id that already exists keeps the old
                // row unchanged rather than updating it or throwing. There are 18 columns and 18
                // placeholders; adding a column means adding a placeholder and a bind call at the
                // matching index.
                return "INSERT OR IGNORE INTO `card_detail` (`id`,`status`,`cardId`,`userId`,`createdAt`,`updatedAt`,`amount`,`details`,`deletedAt`,`id_card`,`fullCode`,`lastCode`,`code`,`cardTypeId`,`name`,`deleted_at_`,`created_at`,`updated_at_`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final CardDetail entity) {
                // Numeric values are bound without a null check, so each numeric column is always
                // written as an integer, zero included.
                statement.bindLong(1, entity.getId());
                // Android's bindString rejects a null value with an IllegalArgumentException,
                // which is why each nullable text column is split into bindNull and bindString;
                // the same pattern repeats for every text column below.
                if (entity.getStatus() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getStatus());
                }
                // cardId and userId, like id, always land as integers, so reading them back never
                // relies on NULL handling.
                statement.bindLong(3, entity.getCardId());
                statement.bindLong(4, entity.getUserId());
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCreatedAt());
                }
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getUpdatedAt());
                }
                if (entity.getAmount() == null) {
                    statement.bindNull(7);
                } else {
                    // In this table amount is written as text, while card_history writes its
                    // amount as an integer with bindLong.
                    statement.bindString(7, entity.getAmount());
                }
                if (entity.getDetails() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDetails());
                }
                if (entity.getDeletedAt() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getDeletedAt());
                }
                // Embedded card columns; all bound as null when there is no card
                final Card _card = entity.getCard();
                // A present card always gets numbers at positions 10 and 14, so a stored card
                // never has all nine embedded columns null and getAllCardDetails always rebuilds
                // it rather than returning a null card.
                if (_card != null) {
                    statement.bindLong(10, _card.getId());
                    if (_card.getFullCode() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _card.getFullCode());
                    }
                    if (_card.getLastCode() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _card.getLastCode());
                    }
                    if (_card.getCode() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _card.getCode());
                    }
                    statement.bindLong(14, _card.getCardTypeId());
                    if (_card.getName() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, _card.getName());
                    }
                    if (_card.getDeletedAt() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _card.getDeletedAt());
                    }
                    if (_card.getCreatedAt() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, _card.getCreatedAt());
                    }
                    if (_card.getUpdatedAt() == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindString(18, _card.getUpdatedAt());
                    }
                } else {
                    // The adapter binds every entity of a list onto one prepared statement without
                    // clearing it between rows, so each of the nine positions must be set here;
                    // skipping one would leave the previous entity's value in that column.
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                }
            }
        };
        this.__insertionAdapterOfCardHistory = new EntityInsertionAdapter<CardHistory>(__db) {
            @Override
            protected String createQuery() {
                // 42 columns and 42 placeholders in fixed order: 1 to 26 are the record's own
                // fields, 27 to 36 the embedded sender and 37 to 42 the embedded payment type. The
                // column to is quoted because TO is an SQL keyword, and name holds the payment
                // type's name even though it has no prefix.
                return "INSERT OR IGNORE INTO `card_history` (`id`,`cardTransactionTypeId`,`cardId`,`fromId`,`toId`,`clientId`,`transportCompanyId`,`amount`,`lastBalance`,`newBalance`,`paymentTypeId`,`details`,`channel`,`createdAt`,`updatedAt`,`phone`,`status`,`cardNumber`,`code`,`deletedAt`,`paymentReference`,`paymentStatus`,`cardTransactionType`,`to`,`client`,`transportCompany`,`from_id`,`from_phone`,`email`,`firstName`,`lastName`,`from_status`,`from_code`,`from_created_at`,`username`,`deviceToken`,`payment_type_id`,`name`,`payment_type_details`,`payment_type_deleted_at`,`payment_type_created_at`,`payment_type_update_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final CardHistory entity) {
                // Positions 1 to 11 are all numeric and bound without null checks, so these
                // columns never store NULL from this adapter.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getCardTransactionTypeId());
                statement.bindLong(3, entity.getCardId());
                statement.bindLong(4, entity.getFromId());
                statement.bindLong(5, entity.getToId());
                statement.bindLong(6, entity.getClientId());
                statement.bindLong(7, entity.getTransportCompanyId());
                // amount, lastBalance and newBalance are stored as integers here, unlike the text
                // amount column in card_detail.
                statement.bindLong(8, entity.getAmount());
                statement.bindLong(9, entity.getLastBalance());
                statement.bindLong(10, entity.getNewBalance());
                statement.bindLong(11, entity.getPaymentTypeId());
                if (entity.getDetails() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getDetails());
                }
                if (entity.getChannel() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getChannel());
                }
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getCreatedAt());
                }
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getUpdatedAt());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getPhone());
                }
                if (entity.getStatus() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getStatus());
                }
                if (entity.getCardNumber() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getCardNumber());
                }
                if (entity.getCode() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getCode());
                }
                if (entity.getDeletedAt() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getDeletedAt());
                }
                if (entity.getPaymentReference() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getPaymentReference());
                }
                if (entity.getPaymentStatus() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getPaymentStatus());
                }
                if (entity.getCardTransactionType() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getCardTransactionType());
                }
                // to, client and transportCompany are text columns distinct from the numeric toId,
                // clientId and transportCompanyId bound earlier; both sets are written
                // independently.
                if (entity.getTo() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getTo());
                }
                if (entity.getClient() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getClient());
                }
                if (entity.getTransportCompany() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getTransportCompany());
                }
                // Embedded sender columns; all bound as null when there is no sender
                final CardHistory.UserProfile _userProfile = entity.getFrom();
                // Sender values are read from public fields rather than getters, so renaming a
                // field in the profile type means changing this block.
                if (_userProfile != null) {
                    // A present sender always gets a numeric from_id, which keeps the all-null
                    // check in getAllCardHistories from dropping it.
                    statement.bindLong(27, _userProfile.id);
                    if (_userProfile.phone == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, _userProfile.phone);
                    }
                    if (_userProfile.email == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, _userProfile.email);
                    }
                    if (_userProfile.firstName == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, _userProfile.firstName);
                    }
                    if (_userProfile.lastName == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, _userProfile.lastName);
                    }
                    if (_userProfile.status == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, _userProfile.status);
                    }
                    if (_userProfile.code == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, _userProfile.code);
                    }
                    if (_userProfile.createdAt == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindString(34, _userProfile.createdAt);
                    }
                    if (_userProfile.username == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindString(35, _userProfile.username);
                    }
                    if (_userProfile.deviceToken == null) {
                        statement.bindNull(36);
                    } else {
                        statement.bindString(36, _userProfile.deviceToken);
                    }
                } else {
                    // As with the card columns, all ten sender positions are bound explicitly
                    // because the statement is reused across the list.
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                }
                // Embedded payment type columns; all bound as null when there is no payment type
                final CardHistory.PaymentType _paymentType = entity.getPaymentType();
                // A present payment type always writes a number at position 37, so
                // getAllCardHistories never drops it as all-null.
                if (_paymentType != null) {
                    statement.bindLong(37, _paymentType.id);
                    if (_paymentType.name == null) {
                        statement.bindNull(38);
                    } else {
                        statement.bindString(38, _paymentType.name);
                    }
                    if (_paymentType.details == null) {
                        statement.bindNull(39);
                    } else {
                        statement.bindString(39, _paymentType.details);
                    }
                    if (_paymentType.deletedAt == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindString(40, _paymentType.deletedAt);
                    }
                    if (_paymentType.createdAt == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindString(41, _paymentType.createdAt);
                    }
                    if (_paymentType.updatedAt == null) {
                        statement.bindNull(42);
                    } else {
                        statement.bindString(42, _paymentType.updatedAt);
                    }
                } else {
                    // Six positions, 37 to 42, matching the six payment type columns in the SQL.
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                }
            }
        };
    }

    /**
     * Returns whatever CoroutinesRoom.execute returns, which for a suspend call seen from Java is
     * either Unit when finished or the coroutine suspension marker. Passing true makes Room run
     * the callable on its transaction dispatcher; the callable opens the actual transaction
     * itself. An empty list runs no inserts and commits an empty transaction.
     */
    @Override
    public Object insertCardDetails(final List<CardDetail> cardDetails, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            public Unit call() {
                // The adapter call sits between beginTransaction() and setTransactionSuccessful(), and
                // endTransaction() runs in finally. If the adapter throws, setTransactionSuccessful()
                // is skipped but endTransaction() still runs.
                __db.beginTransaction();
                try {
                    // The whole list goes through one statement inside one transaction, so either
                    // every non-ignored row commits or none do; rows skipped by OR IGNORE do not
                    // abort the batch.
                    __insertionAdapterOfCardDetail.insert(cardDetails);
                    __db.setTransactionSuccessful();
                    // Unit.INSTANCE is the value handed back on success; the inserted ids are not
                    // returned.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Same flow as insertCardDetails, applied to card_history with its own adapter; the list is
     * committed as one unit.
     */
    @Override
    public Object insertCardHistories(final List<CardHistory> cardHistories, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCardHistory.insert(cardHistories);
                    // Marking success only after insert returns means a thrown exception leaves
                    // the transaction unmarked, so endTransaction in finally rolls the whole batch
                    // back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public List<CardDetail> getAllCardDetails() {
        // Takes a pooled query object with zero arguments; it must go back to the pool through
        // release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from card_detail", 0);
        // Room guard that fails fast when this blocking read is called from inside a suspending
        // Room transaction.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first and null means no cancellation
        // signal, so the live cursor must be closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved once before the loop; getColumnIndexOrThrow throws
            // IllegalArgumentException if any named column is missing, for example after renaming
            // it only in the insert SQL.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            // The embedded card columns; these names, including the trailing underscores on
            // deleted_at_ and updated_at_, must match the insert SQL exactly.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id_card");
            final int _cursorIndexOfFullCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fullCode");
            final int _cursorIndexOfLastCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCode");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfCardTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardTypeId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDeletedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at_");
            final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_");
            // Presized to the row count; an empty table yields an empty list, never null.
            final List<CardDetail> _result = new ArrayList<CardDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CardDetail _item;
                final int _tmpId;
                // On Android's SQLite cursor getInt returns 0 for a NULL column and getString
                // returns null, so numeric fields never fail on NULL, they read as 0.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final int _tmpCardId;
                _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                final String _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                final String _tmpAmount;
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                final String _tmpDetails;
                _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
                final String _tmpDeletedAt;
                _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
                final Card _tmpCard;
                // No card when every embedded card column is null
                if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFullCode) && _cursor.isNull(_cursorIndexOfLastCode) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfCardTypeId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDeletedAt_1) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt_1))) {
                    final int _tmpId_1;
                    // Worked case: a row with id_card 7 and the other eight card columns NULL
                    // passes the check and yields a card with id 7, every text field null and
                    // cardTypeId 0 from getInt on NULL; a row with all nine NULL yields a null
                    // card.
                    _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                    final String _tmpFullCode;
                    _tmpFullCode = _cursor.getString(_cursorIndexOfFullCode);
                    final String _tmpLastCode;
                    _tmpLastCode = _cursor.getString(_cursorIndexOfLastCode);
                    final String _tmpCode;
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                    final int _tmpCardTypeId;
                    _tmpCardTypeId = _cursor.getInt(_cursorIndexOfCardTypeId);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmpDeletedAt_1;
                    _tmpDeletedAt_1 = _cursor.getString(_cursorIndexOfDeletedAt_1);
                    final String _tmpCreatedAt_1;
                    _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt_1);
                    final String _tmpUpdatedAt_1;
                    _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
                    _tmpCard = new Card(_tmpId_1,_tmpFullCode,_tmpLastCode,_tmpCode,_tmpCardTypeId,_tmpName,_tmpDeletedAt_1,_tmpCreatedAt_1,_tmpUpdatedAt_1);
                } else {
                    _tmpCard = null;
                }
                // Constructor order differs from column order: the card goes seventh, before
                // amount, details and deletedAt, so arguments must follow the CardDetail
                // constructor, not the SELECT column order.
                _item = new CardDetail(_tmpId,_tmpStatus,_tmpCardId,_tmpUserId,_tmpCreatedAt,_tmpUpdatedAt,_tmpCard,_tmpAmount,_tmpDetails,_tmpDeletedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and then releasing the query both run even when a column lookup
            // or row read throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CardHistory> getAllCardHistories() {
        // Same read pattern as getAllCardDetails: pooled query, guard, uncopied cursor, indexes by
        // name, then one object per row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from card_history", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCardTransactionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardTransactionTypeId");
            final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
            final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
            final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            final int _cursorIndexOfTransportCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "transportCompanyId");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfLastBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "lastBalance");
            final int _cursorIndexOfNewBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "newBalance");
            final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
            final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
            final int _cursorIndexOfPaymentReference = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentReference");
            final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
            final int _cursorIndexOfCardTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardTransactionType");
            final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
            final int _cursorIndexOfClient = CursorUtil.getColumnIndexOrThrow(_cursor, "client");
            final int _cursorIndexOfTransportCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "transportCompany");
            // Sender columns mix prefixed names such as from_id and from_phone with unprefixed
            // ones such as email and username; each must match the insert SQL.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
            final int _cursorIndexOfPhone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_phone");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_status");
            final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_code");
            final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_created_at");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
            // Payment type columns; name here is the payment type's name, so a top-level name
            // column added to card_history would clash with it.
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDetails_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type_details");
            final int _cursorIndexOfDeletedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type_deleted_at");
            final int _cursorIndexOfCreatedAt_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type_created_at");
            final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type_update_at");
            final List<CardHistory> _result = new ArrayList<CardHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CardHistory _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpCardTransactionTypeId;
                _tmpCardTransactionTypeId = _cursor.getInt(_cursorIndexOfCardTransactionTypeId);
                final int _tmpCardId;
                _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
                final int _tmpFromId;
                // fromId is a plain column read on its own and is separate from the embedded
                // from_id; nothing here checks that the two agree.
                _tmpFromId = _cursor.getInt(_cursorIndexOfFromId);
                final int _tmpToId;
                _tmpToId = _cursor.getInt(_cursorIndexOfToId);
                final int _tmpClientId;
                _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
                final int _tmpTransportCompanyId;
                _tmpTransportCompanyId = _cursor.getInt(_cursorIndexOfTransportCompanyId);
                final int _tmpAmount;
                // amount and both balances are read as int and, like every numeric column, read 0
                // when NULL.
                _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                final int _tmpLastBalance;
                _tmpLastBalance = _cursor.getInt(_cursorIndexOfLastBalance);
                final int _tmpNewBalance;
                _tmpNewBalance = _cursor.getInt(_cursorIndexOfNewBalance);
                final int _tmpPaymentTypeId;
                _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
                final String _tmpDetails;
                _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
                final String _tmpChannel;
                _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                final String _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                final String _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmpCardNumber;
                _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpDeletedAt;
                _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
                final String _tmpPaymentReference;
                _tmpPaymentReference = _cursor.getString(_cursorIndexOfPaymentReference);
                final String _tmpPaymentStatus;
                _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
                final String _tmpCardTransactionType;
                _tmpCardTransactionType = _cursor.getString(_cursorIndexOfCardTransactionType);
                final String _tmpTo;
                _tmpTo = _cursor.getString(_cursorIndexOfTo);
                final String _tmpClient;
                _tmpClient = _cursor.getString(_cursorIndexOfClient);
                final String _tmpTransportCompany;
                _tmpTransportCompany = _cursor.getString(_cursorIndexOfTransportCompany);
                final CardHistory.UserProfile _tmpFrom;
                // No sender when every embedded sender column is null
                if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPhone_1) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfDeviceToken))) {
                    final int _tmpId_1;
                    // Worked case: from_id 12 with the other nine sender columns NULL gives a
                    // profile with id 12 and all text fields null; all ten NULL gives a null
                    // sender.
                    _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                    final String _tmpPhone_1;
                    _tmpPhone_1 = _cursor.getString(_cursorIndexOfPhone_1);
                    final String _tmpEmail;
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                    final String _tmpFirstName;
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                    final String _tmpLastName;
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                    final String _tmpStatus_1;
                    _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus_1);
                    final String _tmpCode_1;
                    _tmpCode_1 = _cursor.getString(_cursorIndexOfCode_1);
                    final String _tmpCreatedAt_1;
                    _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt_1);
                    final String _tmpUsername;
                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                    final String _tmpDeviceToken;
                    _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
                    _tmpFrom = new CardHistory.UserProfile(_tmpId_1,_tmpPhone_1,_tmpEmail,_tmpFirstName,_tmpLastName,_tmpStatus_1,_tmpCode_1,_tmpCreatedAt_1,_tmpUsername,_tmpDeviceToken);
                } else {
                    _tmpFrom = null;
                }
                final CardHistory.PaymentType _tmpPaymentType;
                // No payment type when every embedded payment type column is null
                if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDetails_1) && _cursor.isNull(_cursorIndexOfDeletedAt_1) && _cursor.isNull(_cursorIndexOfCreatedAt_2) && _cursor.isNull(_cursorIndexOfUpdatedAt_1))) {
                    final int _tmpId_2;
                    // Same rule as the sender: only when all six payment type columns are NULL
                    // does the record get a null payment type; otherwise a NULL payment_type_id
                    // reads as 0.
                    _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmpDetails_1;
                    _tmpDetails_1 = _cursor.getString(_cursorIndexOfDetails_1);
                    final String _tmpDeletedAt_1;
                    _tmpDeletedAt_1 = _cursor.getString(_cursorIndexOfDeletedAt_1);
                    final String _tmpCreatedAt_2;
                    _tmpCreatedAt_2 = _cursor.getString(_cursorIndexOfCreatedAt_2);
                    final String _tmpUpdatedAt_1;
                    _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
                    _tmpPaymentType = new CardHistory.PaymentType(_tmpId_2,_tmpName,_tmpDetails_1,_tmpDeletedAt_1,_tmpCreatedAt_2,_tmpUpdatedAt_1);
                } else {
                    _tmpPaymentType = null;
                }
                // The literal null fills a constructor parameter that this DAO neither binds nor
                // reads, so it is null on every record returned here. The sender and payment type
                // are passed between code and deletedAt, again following the constructor rather
                // than the column order.
                _item = new CardHistory(_tmpId,_tmpCardTransactionTypeId,_tmpCardId,_tmpFromId,_tmpToId,_tmpClientId,_tmpTransportCompanyId,_tmpAmount,_tmpLastBalance,_tmpNewBalance,_tmpPaymentTypeId,_tmpDetails,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPhone,_tmpStatus,_tmpCardNumber,_tmpCode,_tmpFrom,_tmpPaymentType,_tmpDeletedAt,_tmpPaymentReference,_tmpPaymentStatus,_tmpCardTransactionType,null,_tmpTo,_tmpClient,_tmpTransportCompany);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
