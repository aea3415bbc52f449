/*
 * Room data access for the local account table, plus bulk deletes for the account, ticket and card
 * history tables. The constructor builds the insertion adapter and the shared delete statements
 * once. Each public method then runs its statement inside its own transaction, acquiring the
 * shared statement before the run and releasing it afterwards. clearAll wraps three of the deletes
 * in an outer transaction so they commit or roll back as one.
 */
package app.account;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gartanex.tapandgo.model.Account;

public final class AccountDaoImpl implements AccountDao {
    public final RoomDatabase __db;
    /**
     * Built once per DAO; binds all nine account columns for each insert.
     */
    public final EntityInsertionAdapter<Account> __insertionAdapterOfAccount;
    /**
     * Shared statements are compiled once and reused across calls, so every acquire must be paired
     * with a release.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearAccounts;
    public final SharedSQLiteStatement __preparedStmtOfClearCardHistory;
    public final SharedSQLiteStatement __preparedStmtOfClearTickets;

    public AccountDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(db) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE means a row that clashes on a unique or primary key is
                // replaced rather than making the insert fail.
                return "INSERT OR REPLACE INTO `account` (`id`,`token`,`firstName`,`lastName`,`phone`,`email`,`status`,`cardNumber`,`password`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Account account) {
                // Placeholders are 1-based and follow the column order in the query above; id is
                // bound as a long from its getter.
                statement.bindLong(1, account.getId());
                // Each nullable text field binds SQL NULL when absent, because bindString rejects
                // null.
                if (account.getToken() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, account.getToken());
                }
                if (account.getFirstName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, account.getFirstName());
                }
                if (account.getLastName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, account.getLastName());
                }
                if (account.getPhone() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, account.getPhone());
                }
                if (account.getEmail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, account.getEmail());
                }
                if (account.getStatus() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, account.getStatus());
                }
                if (account.getCardNumber() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, account.getCardNumber());
                }
                // The password is not kept on the device: its column stays NULL.
                statement.bindNull(9);
            }
        };
        // Each delete is a SharedSQLiteStatement, so its compiled form is reused by later calls.
        this.__preparedStmtOfClearAccounts = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM account";
            }
        };
        this.__preparedStmtOfClearTickets = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM ticket";
            }
        };
        new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM card_detail";
            }
        };
        this.__preparedStmtOfClearCardHistory = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM card_history";
            }
        };
    }

    @Override
    public void insert(Account account) {
        // Room throws if this blocking call runs inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAccount.insert(account);
            // Marked successful only after the insert returns; if the insert throws,
            // endTransaction rolls the write back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Account getAccount() {
        // The query takes no bind arguments; the RoomSQLiteQuery comes from a pool and is released
        // in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from account", 0);
        this.__db.assertNotSuspendingTransaction();
        Account account = null;
        // false asks for no copied cursor, and null supplies no cancellation signal.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column indices are resolved before any row is read; getColumnIndexOrThrow throws if
            // the table lacks any of the nine columns.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int tokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int firstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            int lastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            int phoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int cardNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cardNumber");
            int passwordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            // Only the first row is mapped and any further rows are ignored; on an empty table
            // account stays null, and null is what the method returns.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                String token = cursor.getString(tokenColumn);
                String firstName = cursor.getString(firstNameColumn);
                String lastName = cursor.getString(lastNameColumn);
                String phone = cursor.getString(phoneColumn);
                String email = cursor.getString(emailColumn);
                String status = cursor.getString(statusColumn);
                String cardNumber = cursor.getString(cardNumberColumn);
                // Rows stored through insert come back with a null password, because that column
                // is always bound NULL.
                String password = cursor.getString(passwordColumn);
                account = new Account(id, token, firstName, lastName, phone, email, status, cardNumber, password);
            }
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the pooled query is
            // returned.
            cursor.close();
            query.release();
        }
        return account;
    }

    @Override
    public void clearCardHistory() {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; the finally block gives it back for the
        // next caller.
        SupportSQLiteStatement statement = this.__preparedStmtOfClearCardHistory.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released, on both success and
            // failure.
            this.__db.endTransaction();
            this.__preparedStmtOfClearCardHistory.release(statement);
        }
    }

    @Override
    public void clearAccounts() {
        this.__db.assertNotSuspendingTransaction();
        // Same acquire, run, release pattern as clearCardHistory; deletes every account row.
        SupportSQLiteStatement statement = this.__preparedStmtOfClearAccounts.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearAccounts.release(statement);
        }
    }

    @Override
    public void clearTickets() {
        this.__db.assertNotSuspendingTransaction();
        // Same pattern again; deletes every row of the ticket table.
        SupportSQLiteStatement statement = this.__preparedStmtOfClearTickets.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearTickets.release(statement);
        }
    }

    @Override
    public void clearAll() {
        // Outer transaction: the begin and end pairs inside the three clear calls join it, so the
        // deletes take effect only if all three return and setTransactionSuccessful below runs. An
        // exception from any of them rolls all three back. The suspending-transaction check is not
        // made here, but each clear call makes it itself.
        this.__db.beginTransaction();
        try {
            clearAccounts();
            clearTickets();
            clearCardHistory();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
