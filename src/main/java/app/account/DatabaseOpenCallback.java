package app.account;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.gartanex.tapandgo.database.AppDatabase_Impl;

import e0.t.s.c;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room open helper for the app database: creates the schema on a fresh install and, on every open,
 * checks that each table matches the expected one before the database is used.
 */
public class DatabaseOpenCallback extends e0.t.k.a {

    public final AppDatabase_Impl roomDatabase;

    /**
     * The version is passed to the superclass and is compared against the stored database version
     * to decide whether tables must be created or migrated.
     */
    public DatabaseOpenCallback(AppDatabase_Impl database, int version) {
        super(version);
        roomDatabase = database;
    }

    // Creates all tables and records the schema identity hash.
    @Override
    public void a(e0.v.a.b db) {
        // Statements run directly on the underlying SQLiteDatabase, so the db argument must be
        // that implementation or the cast fails.
        SupportSQLiteDatabase sqLiteDatabase = ((e0.v.a.f.a) db).f;
        // IF NOT EXISTS keeps each statement harmless if a table is already there. The DEFAULT ''
        // on lastName must match the "''" default expected by the validation in b; otherwise the
        // check fails.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER NOT NULL, `token` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL DEFAULT '', `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `status` TEXT NOT NULL, `cardNumber` TEXT NOT NULL, `password` TEXT, PRIMARY KEY(`id`))");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ticket` (`code` TEXT NOT NULL, `status` TEXT NOT NULL, `paymentTypeId` INTEGER NOT NULL, `departureTime` TEXT NOT NULL, `startingPoint` TEXT NOT NULL, `endingPoint` TEXT NOT NULL, `currency` TEXT NOT NULL, `destinationId` INTEGER NOT NULL, `phone` TEXT NOT NULL, `routeName` TEXT NOT NULL, `ticketId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `price` INTEGER NOT NULL, `ticketStatus` TEXT NOT NULL, `travelDate` TEXT NOT NULL, `plateNumber` TEXT NOT NULL, `companyName` TEXT NOT NULL, `agenceName` TEXT NOT NULL, `tt` TEXT NOT NULL, `promotionCode` TEXT NOT NULL, `paymentCode` TEXT, `validationStatus` TEXT NOT NULL, `subAgentId` TEXT NOT NULL, `clientName` TEXT NOT NULL, `output` TEXT, PRIMARY KEY(`code`))");
        // AUTOINCREMENT is why inserts bind id 0 through nullif(?, 0): a zero id becomes NULL, and
        // SQLite then assigns the next key.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `bus_stop` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromName` TEXT NOT NULL)");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `card_detail` (`id` INTEGER NOT NULL, `status` TEXT NOT NULL, `cardId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `amount` TEXT NOT NULL, `details` TEXT, `deletedAt` TEXT, `id_card` INTEGER NOT NULL, `fullCode` TEXT NOT NULL, `lastCode` TEXT NOT NULL, `code` TEXT NOT NULL, `cardTypeId` INTEGER NOT NULL, `name` TEXT NOT NULL, `deleted_at_` TEXT, `created_at` TEXT, `updated_at_` TEXT, PRIMARY KEY(`id`))");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `card_history` (`id` INTEGER NOT NULL, `cardTransactionTypeId` INTEGER NOT NULL, `cardId` INTEGER NOT NULL, `fromId` INTEGER NOT NULL, `toId` INTEGER NOT NULL, `clientId` INTEGER NOT NULL, `transportCompanyId` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `lastBalance` INTEGER NOT NULL, `newBalance` INTEGER NOT NULL, `paymentTypeId` INTEGER NOT NULL, `details` TEXT, `channel` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `phone` TEXT, `status` TEXT, `cardNumber` TEXT, `code` TEXT, `deletedAt` TEXT, `paymentReference` TEXT, `paymentStatus` TEXT, `cardTransactionType` TEXT, `to` TEXT, `client` TEXT, `transportCompany` TEXT, `from_id` INTEGER NOT NULL, `from_phone` TEXT, `email` TEXT, `firstName` TEXT, `lastName` TEXT, `from_status` TEXT, `from_code` TEXT, `from_created_at` TEXT, `username` TEXT, `deviceToken` TEXT, `payment_type_id` INTEGER NOT NULL, `name` TEXT, `payment_type_details` TEXT, `payment_type_deleted_at` TEXT, `payment_type_created_at` TEXT, `payment_type_update_at` TEXT, PRIMARY KEY(`id`))");
        // This table holds a single row, id 42, with the schema identity hash. The hash is
        // compared on later opens to detect a schema that differs from this code.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must be changed together with any change to the CREATE statements above.
        // Otherwise a changed schema would be taken as unchanged.
        sqLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3330dc57b84fbd0557715bfc0fa500e3')");
    }

    // Checks that every existing table matches the expected schema.
    @Override
    public e0.t.k.b b(e0.v.a.b db) {
        // Each expected column repeats its CREATE TABLE definition: name, type, not-null flag,
        // primary key position (1 for the key, 0 otherwise) and default. The map's capacity is the
        // column count, 9 here.
        final HashMap<String, c.a> _columnsAccount = new HashMap<String, c.a>(9);
        _columnsAccount.put("id", new c.a("id", "INTEGER", true, 1, null, 1));
        _columnsAccount.put("token", new c.a("token", "TEXT", false, 0, null, 1));
        _columnsAccount.put("firstName", new c.a("firstName", "TEXT", true, 0, null, 1));
        // Only this column has a default. The expected value "''" is the SQL literal text as
        // written in the schema, not an empty Java string.
        _columnsAccount.put("lastName", new c.a("lastName", "TEXT", true, 0, "''", 1));
        _columnsAccount.put("phone", new c.a("phone", "TEXT", true, 0, null, 1));
        _columnsAccount.put("email", new c.a("email", "TEXT", true, 0, null, 1));
        _columnsAccount.put("status", new c.a("status", "TEXT", true, 0, null, 1));
        _columnsAccount.put("cardNumber", new c.a("cardNumber", "TEXT", true, 0, null, 1));
        _columnsAccount.put("password", new c.a("password", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysAccount = new HashSet<c.b>(0);
        final HashSet<c.d_2> _indicesAccount = new HashSet<c.d_2>(0);
        // No table declares foreign keys or indices, so both sets stay empty. Adding either to the
        // schema requires adding it here, or every open will fail validation.
        final c _infoAccount = new c("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        // Reads the table's actual structure from the open database, so that it can be compared as
        // a whole with the expected structure.
        final c _existingAccount = c.a(db, "account");
        // The first mismatching table ends the check. The tables after it are not examined, and
        // the message reports only that one table.
        if (!_infoAccount.equals(_existingAccount)) {
            // A false result carries a message listing the expected and found structures; the
            // caller treats this as a failed schema check.
            return new e0.t.k.b(false, "account(com.gartanex.tapandgo.model.Account).\n"
            + " Expected:\n" + _infoAccount + "\n"
            + " Found:\n" + _existingAccount);
        }
        // Capacity 25 matches the 25 columns in the ticket CREATE statement.
        final HashMap<String, c.a> _columnsTicket = new HashMap<String, c.a>(25);
        // The code column is the text primary key, so its primary key position is 1.
        _columnsTicket.put("code", new c.a("code", "TEXT", true, 1, null, 1));
        _columnsTicket.put("status", new c.a("status", "TEXT", true, 0, null, 1));
        _columnsTicket.put("paymentTypeId", new c.a("paymentTypeId", "INTEGER", true, 0, null, 1));
        _columnsTicket.put("departureTime", new c.a("departureTime", "TEXT", true, 0, null, 1));
        _columnsTicket.put("startingPoint", new c.a("startingPoint", "TEXT", true, 0, null, 1));
        _columnsTicket.put("endingPoint", new c.a("endingPoint", "TEXT", true, 0, null, 1));
        _columnsTicket.put("currency", new c.a("currency", "TEXT", true, 0, null, 1));
        _columnsTicket.put("destinationId", new c.a("destinationId", "INTEGER", true, 0, null, 1));
        _columnsTicket.put("phone", new c.a("phone", "TEXT", true, 0, null, 1));
        _columnsTicket.put("routeName", new c.a("routeName", "TEXT", true, 0, null, 1));
        _columnsTicket.put("ticketId", new c.a("ticketId", "TEXT", true, 0, null, 1));
        _columnsTicket.put("createdAt", new c.a("createdAt", "TEXT", true, 0, null, 1));
        _columnsTicket.put("price", new c.a("price", "INTEGER", true, 0, null, 1));
        _columnsTicket.put("ticketStatus", new c.a("ticketStatus", "TEXT", true, 0, null, 1));
        _columnsTicket.put("travelDate", new c.a("travelDate", "TEXT", true, 0, null, 1));
        _columnsTicket.put("plateNumber", new c.a("plateNumber", "TEXT", true, 0, null, 1));
        _columnsTicket.put("companyName", new c.a("companyName", "TEXT", true, 0, null, 1));
        _columnsTicket.put("agenceName", new c.a("agenceName", "TEXT", true, 0, null, 1));
        _columnsTicket.put("tt", new c.a("tt", "TEXT", true, 0, null, 1));
        _columnsTicket.put("promotionCode", new c.a("promotionCode", "TEXT", true, 0, null, 1));
        _columnsTicket.put("paymentCode", new c.a("paymentCode", "TEXT", false, 0, null, 1));
        _columnsTicket.put("validationStatus", new c.a("validationStatus", "TEXT", true, 0, null, 1));
        _columnsTicket.put("subAgentId", new c.a("subAgentId", "TEXT", true, 0, null, 1));
        _columnsTicket.put("clientName", new c.a("clientName", "TEXT", true, 0, null, 1));
        _columnsTicket.put("output", new c.a("output", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysTicket = new HashSet<c.b>(0);
        final HashSet<c.d_2> _indicesTicket = new HashSet<c.d_2>(0);
        final c _infoTicket = new c("ticket", _columnsTicket, _foreignKeysTicket, _indicesTicket);
        final c _existingTicket = c.a(db, "ticket");
        if (!_infoTicket.equals(_existingTicket)) {
            return new e0.t.k.b(false, "ticket(com.gartanex.tapandgo.model.Ticket).\n"
            + " Expected:\n" + _infoTicket + "\n"
            + " Found:\n" + _existingTicket);
        }
        // Only two columns. The AUTOINCREMENT key is still checked as INTEGER, not-null, primary
        // key position 1.
        final HashMap<String, c.a> _columnsBusStop = new HashMap<String, c.a>(2);
        _columnsBusStop.put("id", new c.a("id", "INTEGER", true, 1, null, 1));
        _columnsBusStop.put("fromName", new c.a("fromName", "TEXT", true, 0, null, 1));
        final HashSet<c.b> _foreignKeysBusStop = new HashSet<c.b>(0);
        final HashSet<c.d_2> _indicesBusStop = new HashSet<c.d_2>(0);
        final c _infoBusStop = new c("bus_stop", _columnsBusStop, _foreignKeysBusStop, _indicesBusStop);
        final c _existingBusStop = c.a(db, "bus_stop");
        if (!_infoBusStop.equals(_existingBusStop)) {
            return new e0.t.k.b(false, "bus_stop(com.gartanex.tapandgo.model.BusStop).\n"
            + " Expected:\n" + _infoBusStop + "\n"
            + " Found:\n" + _existingBusStop);
        }
        // Both the camelCase and snake_case timestamp columns (createdAt/created_at and the
        // others) are distinct columns and must each stay listed.
        final HashMap<String, c.a> _columnsCardDetail = new HashMap<String, c.a>(18);
        _columnsCardDetail.put("id", new c.a("id", "INTEGER", true, 1, null, 1));
        _columnsCardDetail.put("status", new c.a("status", "TEXT", true, 0, null, 1));
        _columnsCardDetail.put("cardId", new c.a("cardId", "INTEGER", true, 0, null, 1));
        _columnsCardDetail.put("userId", new c.a("userId", "INTEGER", true, 0, null, 1));
        _columnsCardDetail.put("createdAt", new c.a("createdAt", "TEXT", false, 0, null, 1));
        _columnsCardDetail.put("updatedAt", new c.a("updatedAt", "TEXT", false, 0, null, 1));
        _columnsCardDetail.put("amount", new c.a("amount", "TEXT", true, 0, null, 1));
        _columnsCardDetail.put("details", new c.a("details", "TEXT", false, 0, null, 1));
        _columnsCardDetail.put("deletedAt", new c.a("deletedAt", "TEXT", false, 0, null, 1));
        _columnsCardDetail.put("id_card", new c.a("id_card", "INTEGER", true, 0, null, 1));
        _columnsCardDetail.put("fullCode", new c.a("fullCode", "TEXT", true, 0, null, 1));
        _columnsCardDetail.put("lastCode", new c.a("lastCode", "TEXT", true, 0, null, 1));
        _columnsCardDetail.put("code", new c.a("code", "TEXT", true, 0, null, 1));
        _columnsCardDetail.put("cardTypeId", new c.a("cardTypeId", "INTEGER", true, 0, null, 1));
        _columnsCardDetail.put("name", new c.a("name", "TEXT", true, 0, null, 1));
        _columnsCardDetail.put("deleted_at_", new c.a("deleted_at_", "TEXT", false, 0, null, 1));
        _columnsCardDetail.put("created_at", new c.a("created_at", "TEXT", false, 0, null, 1));
        _columnsCardDetail.put("updated_at_", new c.a("updated_at_", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysCardDetail = new HashSet<c.b>(0);
        final HashSet<c.d_2> _indicesCardDetail = new HashSet<c.d_2>(0);
        final c _infoCardDetail = new c("card_detail", _columnsCardDetail, _foreignKeysCardDetail, _indicesCardDetail);
        final c _existingCardDetail = c.a(db, "card_detail");
        if (!_infoCardDetail.equals(_existingCardDetail)) {
            return new e0.t.k.b(false, "card_detail(com.gartanex.tapandgo.model.CardDetail).\n"
            + " Expected:\n" + _infoCardDetail + "\n"
            + " Found:\n" + _existingCardDetail);
        }
        // Capacity 42 matches the column count of card_history. Columns such as to and from_* are
        // separate entries and must be kept in step with the CREATE statement.
        final HashMap<String, c.a> _columnsCardHistory = new HashMap<String, c.a>(42);
        _columnsCardHistory.put("id", new c.a("id", "INTEGER", true, 1, null, 1));
        _columnsCardHistory.put("cardTransactionTypeId", new c.a("cardTransactionTypeId", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("cardId", new c.a("cardId", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("fromId", new c.a("fromId", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("toId", new c.a("toId", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("clientId", new c.a("clientId", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("transportCompanyId", new c.a("transportCompanyId", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("amount", new c.a("amount", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("lastBalance", new c.a("lastBalance", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("newBalance", new c.a("newBalance", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("paymentTypeId", new c.a("paymentTypeId", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("details", new c.a("details", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("channel", new c.a("channel", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("createdAt", new c.a("createdAt", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("updatedAt", new c.a("updatedAt", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("phone", new c.a("phone", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("status", new c.a("status", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("cardNumber", new c.a("cardNumber", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("code", new c.a("code", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("deletedAt", new c.a("deletedAt", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("paymentReference", new c.a("paymentReference", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("paymentStatus", new c.a("paymentStatus", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("cardTransactionType", new c.a("cardTransactionType", "TEXT", false, 0, null, 1));
        // "to" is an SQL keyword and is usable as a column name only because the schema quotes it
        // with backticks.
        _columnsCardHistory.put("to", new c.a("to", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("client", new c.a("client", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("transportCompany", new c.a("transportCompany", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("from_id", new c.a("from_id", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("from_phone", new c.a("from_phone", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("email", new c.a("email", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("firstName", new c.a("firstName", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("lastName", new c.a("lastName", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("from_status", new c.a("from_status", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("from_code", new c.a("from_code", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("from_created_at", new c.a("from_created_at", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("username", new c.a("username", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("deviceToken", new c.a("deviceToken", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("payment_type_id", new c.a("payment_type_id", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("name", new c.a("name", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("payment_type_details", new c.a("payment_type_details", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("payment_type_deleted_at", new c.a("payment_type_deleted_at", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("payment_type_created_at", new c.a("payment_type_created_at", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("payment_type_update_at", new c.a("payment_type_update_at", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysCardHistory = new HashSet<c.b>(0);
        final HashSet<c.d_2> _indicesCardHistory = new HashSet<c.d_2>(0);
        final c _infoCardHistory = new c("card_history", _columnsCardHistory, _foreignKeysCardHistory, _indicesCardHistory);
        final c _existingCardHistory = c.a(db, "card_history");
        if (!_infoCardHistory.equals(_existingCardHistory)) {
            return new e0.t.k.b(false, "card_history(com.gartanex.tapandgo.model.CardHistory).\n"
            + " Expected:\n" + _infoCardHistory + "\n"
            + " Found:\n" + _existingCardHistory);
        }
        // A true result with no message is returned only after all five tables have matched.
        return new e0.t.k.b(true, null);
    }

    // Drops every table for a destructive migration; Room then runs a() to create them again.
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `account`");
        db.execSQL("DROP TABLE IF EXISTS `ticket`");
        db.execSQL("DROP TABLE IF EXISTS `bus_stop`");
        db.execSQL("DROP TABLE IF EXISTS `card_detail`");
        db.execSQL("DROP TABLE IF EXISTS `card_history`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    // Hands the opened database to Room, which starts tracking table changes on it.
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        roomDatabase.onDatabaseOpened(db);
    }

}
