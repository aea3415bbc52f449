package app.account;

import android.database.Cursor;

import com.gartanex.tapandgo.model.Account;

import e0.t.l;
import e0.t.o;

/**
 * Database access for the account table, plus deletes for tickets and card history.
 */
public final class AccountDaoImpl implements AccountDao {
    public final e0.t.j __db;
    public final e0.t.d_2<Account> __insertionAdapterOfAccount;
    public final o __preparedStmtOfClearAccounts;
    public final o __preparedStmtOfClearCardHistory;
    public final o __preparedStmtOfClearTickets;

    public AccountDaoImpl(e0.t.j db) {
        this.__db = db;
        this.__insertionAdapterOfAccount = new e0.t.d_2<Account>(db) {
            @Override
            public String c() {
                // REPLACE means inserting an existing id overwrites that row.
                return "INSERT OR REPLACE INTO `account` (`id`,`token`,`firstName`,`lastName`,`phone`,`email`,`status`,`cardNumber`,`password`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(e0.v.a.f.f statement, Account account) {
                // Bind indexes start at 1 and follow the column order in the insert statement;
                // null fields are bound as SQL NULL.
                statement.f.bindLong(1, (long) account.getId());
                if (account.getToken() == null) {
                    statement.f.bindNull(2);
                } else {
                    statement.f.bindString(2, account.getToken());
                }
                if (account.getFirstName() == null) {
                    statement.f.bindNull(3);
                } else {
                    statement.f.bindString(3, account.getFirstName());
                }
                if (account.getLastName() == null) {
                    statement.f.bindNull(4);
                } else {
                    statement.f.bindString(4, account.getLastName());
                }
                if (account.getPhone() == null) {
                    statement.f.bindNull(5);
                } else {
                    statement.f.bindString(5, account.getPhone());
                }
                if (account.getEmail() == null) {
                    statement.f.bindNull(6);
                } else {
                    statement.f.bindString(6, account.getEmail());
                }
                if (account.getStatus() == null) {
                    statement.f.bindNull(7);
                } else {
                    statement.f.bindString(7, account.getStatus());
                }
                if (account.getCardNumber() == null) {
                    statement.f.bindNull(8);
                } else {
                    statement.f.bindString(8, account.getCardNumber());
                }
                // The password is not kept on the device: its column stays NULL.
                statement.f.bindNull(9);
            }
        };
        this.__preparedStmtOfClearAccounts = new o(db) {
            @Override
            public String c() {
                return "DELETE FROM account";
            }
        };
        this.__preparedStmtOfClearTickets = new o(db) {
            @Override
            public String c() {
                return "DELETE FROM ticket";
            }
        };
        // Built but never kept, so no method here clears card_detail.
        new o(db) {
            @Override
            public String c() {
                return "DELETE FROM card_detail";
            }
        };
        this.__preparedStmtOfClearCardHistory = new o(db) {
            @Override
            public String c() {
                return "DELETE FROM card_history";
            }
        };
    }

    @Override
    public void insert(Account account) {
        // Checks the call is allowed on this thread before the write starts.
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfAccount.a(account);
            // Marks success; without it, closing the transaction rolls the insert back.
            this.__db.g();
        } finally {
            this.__db.d();
        }
    }

    @Override
    public Account getAccount() {
        // The query has no bound arguments, hence zero.
        l query = l.a("select * from account", 0);
        this.__db.b();
        Account account = null;
        Cursor cursor = e0.t.s.b.a(this.__db, query, false, null);
        try {
            int idColumn = d0.a.a.a.a.a(cursor, "id");
            int tokenColumn = d0.a.a.a.a.a(cursor, "token");
            int firstNameColumn = d0.a.a.a.a.a(cursor, "firstName");
            int lastNameColumn = d0.a.a.a.a.a(cursor, "lastName");
            int phoneColumn = d0.a.a.a.a.a(cursor, "phone");
            int emailColumn = d0.a.a.a.a.a(cursor, "email");
            int statusColumn = d0.a.a.a.a.a(cursor, "status");
            int cardNumberColumn = d0.a.a.a.a.a(cursor, "cardNumber");
            int passwordColumn = d0.a.a.a.a.a(cursor, "password");
            // Only the first row is read; with an empty table the result is null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                String token = cursor.getString(tokenColumn);
                String firstName = cursor.getString(firstNameColumn);
                String lastName = cursor.getString(lastNameColumn);
                String phone = cursor.getString(phoneColumn);
                String email = cursor.getString(emailColumn);
                String status = cursor.getString(statusColumn);
                String cardNumber = cursor.getString(cardNumberColumn);
                String password = cursor.getString(passwordColumn);
                account = new Account(id, token, firstName, lastName, phone, email, status, cardNumber, password);
            }
        } finally {
            cursor.close();
            // Returns the query object for reuse once the cursor is closed.
            query.d();
        }
        return account;
    }

    @Override
    public void clearCardHistory() {
        this.__db.b();
        e0.v.a.f.f statement = this.__preparedStmtOfClearCardHistory.a();
        this.__db.c();
        try {
            statement.d();
            this.__db.g();
        } finally {
            this.__db.d();
            // Hands the statement back so the next call can reuse it.
            this.__preparedStmtOfClearCardHistory.a(statement);
        }
    }

    @Override
    public void clearAccounts() {
        this.__db.b();
        e0.v.a.f.f statement = this.__preparedStmtOfClearAccounts.a();
        this.__db.c();
        try {
            statement.d();
            this.__db.g();
        } finally {
            this.__db.d();
            this.__preparedStmtOfClearAccounts.a(statement);
        }
    }

    @Override
    public void clearTickets() {
        this.__db.b();
        e0.v.a.f.f statement = this.__preparedStmtOfClearTickets.a();
        this.__db.c();
        try {
            statement.d();
            this.__db.g();
        } finally {
            this.__db.d();
            this.__preparedStmtOfClearTickets.a(statement);
        }
    }

    /**
     * Runs the three deletes in one outer transaction, so either all succeed or none is kept.
     */
    @Override
    public void clearAll() {
        this.__db.c();
        try {
            clearAccounts();
            clearTickets();
            clearCardHistory();
            this.__db.g();
        } finally {
            this.__db.d();
        }
    }
}
