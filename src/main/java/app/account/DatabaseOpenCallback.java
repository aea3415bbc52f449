/*
 * Describes the five tables of the app's Room database to Room's open helper. It creates them with
 * SQL, checks on open that each table in the file has exactly the expected columns, drops them all
 * for a destructive rebuild, and passes the opened database on to its owner. Room calls these
 * hooks itself, and the version given to the constructor becomes the schema version used on open.
 * The CREATE statements and the expected column maps describe the same tables twice, so any column
 * change must be made in both places or validation reports a mismatch.
 */
package app.account;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.gartanex.tapandgo.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class DatabaseOpenCallback extends RoomOpenHelper.Delegate {

    /**
     * onOpen forwards to this owner. Because the field is final and set in the constructor, it is
     * in place before any hook runs.
     */
    public final AppDatabase_Impl roomDatabase;

    /**
     * The version passed to the parent delegate is the schema version Room works with; a higher
     * value than the one stored in the file leads Room into migration rather than a plain open.
     */
    public DatabaseOpenCallback(AppDatabase_Impl database, int version) {
        super(version);
        roomDatabase = database;
    }

    // Creates all tables and records the schema identity hash.
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps each statement harmless if a table is already there. The DEFAULT ''
        // on lastName must match the "''" default expected by the validation in onValidateSchema;
        // otherwise the check fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER NOT NULL, `token` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL DEFAULT '', `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `status` TEXT NOT NULL, `cardNumber` TEXT NOT NULL, `password` TEXT, PRIMARY KEY(`id`))");
        // Twenty-five columns keyed by the text column code. Only paymentCode and output accept
        // NULL, so an insert missing any other value is rejected by SQLite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ticket` (`code` TEXT NOT NULL, `status` TEXT NOT NULL, `paymentTypeId` INTEGER NOT NULL, `departureTime` TEXT NOT NULL, `startingPoint` TEXT NOT NULL, `endingPoint` TEXT NOT NULL, `currency` TEXT NOT NULL, `destinationId` INTEGER NOT NULL, `phone` TEXT NOT NULL, `routeName` TEXT NOT NULL, `ticketId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `price` INTEGER NOT NULL, `ticketStatus` TEXT NOT NULL, `travelDate` TEXT NOT NULL, `plateNumber` TEXT NOT NULL, `companyName` TEXT NOT NULL, `agenceName` TEXT NOT NULL, `tt` TEXT NOT NULL, `promotionCode` TEXT NOT NULL, `paymentCode` TEXT, `validationStatus` TEXT NOT NULL, `subAgentId` TEXT NOT NULL, `clientName` TEXT NOT NULL, `output` TEXT, PRIMARY KEY(`code`))");
        // INTEGER PRIMARY KEY makes id the rowid, which lets the bus stop insert pass NULL through
        // nullif and have an id assigned. AUTOINCREMENT stops SQLite from handing out ids of
        // deleted rows again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bus_stop` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromName` TEXT NOT NULL)");
        // Pairs such as createdAt and created_at, or deletedAt and deleted_at_, are separate
        // columns holding separate values. The expected map in onValidateSchema lists the same
        // eighteen names.
        db.execSQL("CREATE TABLE IF NOT EXISTS `card_detail` (`id` INTEGER NOT NULL, `status` TEXT NOT NULL, `cardId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `amount` TEXT NOT NULL, `details` TEXT, `deletedAt` TEXT, `id_card` INTEGER NOT NULL, `fullCode` TEXT NOT NULL, `lastCode` TEXT NOT NULL, `code` TEXT NOT NULL, `cardTypeId` INTEGER NOT NULL, `name` TEXT NOT NULL, `deleted_at_` TEXT, `created_at` TEXT, `updated_at_` TEXT, PRIMARY KEY(`id`))");
        // Forty-two columns with id as primary key. Every integer column is NOT NULL and every
        // text column accepts NULL, and the validation map must mirror each of those flags
        // exactly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `card_history` (`id` INTEGER NOT NULL, `cardTransactionTypeId` INTEGER NOT NULL, `cardId` INTEGER NOT NULL, `fromId` INTEGER NOT NULL, `toId` INTEGER NOT NULL, `clientId` INTEGER NOT NULL, `transportCompanyId` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `lastBalance` INTEGER NOT NULL, `newBalance` INTEGER NOT NULL, `paymentTypeId` INTEGER NOT NULL, `details` TEXT, `channel` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `phone` TEXT, `status` TEXT, `cardNumber` TEXT, `code` TEXT, `deletedAt` TEXT, `paymentReference` TEXT, `paymentStatus` TEXT, `cardTransactionType` TEXT, `to` TEXT, `client` TEXT, `transportCompany` TEXT, `from_id` INTEGER NOT NULL, `from_phone` TEXT, `email` TEXT, `firstName` TEXT, `lastName` TEXT, `from_status` TEXT, `from_code` TEXT, `from_created_at` TEXT, `username` TEXT, `deviceToken` TEXT, `payment_type_id` INTEGER NOT NULL, `name` TEXT, `payment_type_details` TEXT, `payment_type_deleted_at` TEXT, `payment_type_created_at` TEXT, `payment_type_update_at` TEXT, PRIMARY KEY(`id`))");
        // Room's bookkeeping table holds the schema identity hash, which Room reads on later opens
        // to confirm that the file belongs to this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row, so running this again overwrites
        // the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3330dc57b84fbd0557715bfc0fa500e3')");
    }

    // Checks that every existing table matches the expected schema.
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each table is checked the same way. The expected columns are built, the table as it
        // exists is read with TableInfo.read, the two are compared with equals, and a failure is
        // returned on the first mismatch, so later tables go unchecked once one fails. Map
        // capacities match the column counts, here nine.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(9);
        // Column arguments are the name, the declared type, the NOT NULL flag, the position in the
        // primary key (1 for the single key column, 0 for columns outside it), and the default as
        // SQL text or null.
        _columnsAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAccount.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsAccount.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        // This is the only column across the five tables whose expected default is not null,
        // matching the only DEFAULT clause in createAllTables.
        _columnsAccount.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, "''", 1));
        _columnsAccount.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
        _columnsAccount.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsAccount.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsAccount.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", true, 0, null, 1));
        _columnsAccount.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        // The expected foreign key and index sets are empty for every table, because no CREATE
        // statement in createAllTables declares either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        // TableInfo.read asks SQLite to describe the table as it exists in the file. A table that
        // is absent yields no columns and so fails the comparison.
        final TableInfo _existingAccount = TableInfo.read(db, "account");
        if (!_infoAccount.equals(_existingAccount)) {
            // The failure message carries the table name, the model class and both descriptions,
            // so a mismatch can be diagnosed from the report alone.
            return new RoomOpenHelper.ValidationResult(false, "account(com.gartanex.tapandgo.model.Account).\n"
            + " Expected:\n" + _infoAccount + "\n"
            + " Found:\n" + _existingAccount);
        }
        // Twenty-five entries, with code alone as primary key at position 1, as in the ticket
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTicket = new HashMap<String, TableInfo.Column>(25);
        _columnsTicket.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        _columnsTicket.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsTicket.put("paymentTypeId", new TableInfo.Column("paymentTypeId", "INTEGER", true, 0, null, 1));
        _columnsTicket.put("departureTime", new TableInfo.Column("departureTime", "TEXT", true, 0, null, 1));
        _columnsTicket.put("startingPoint", new TableInfo.Column("startingPoint", "TEXT", true, 0, null, 1));
        _columnsTicket.put("endingPoint", new TableInfo.Column("endingPoint", "TEXT", true, 0, null, 1));
        _columnsTicket.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
        _columnsTicket.put("destinationId", new TableInfo.Column("destinationId", "INTEGER", true, 0, null, 1));
        _columnsTicket.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
        _columnsTicket.put("routeName", new TableInfo.Column("routeName", "TEXT", true, 0, null, 1));
        _columnsTicket.put("ticketId", new TableInfo.Column("ticketId", "TEXT", true, 0, null, 1));
        _columnsTicket.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        _columnsTicket.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        _columnsTicket.put("ticketStatus", new TableInfo.Column("ticketStatus", "TEXT", true, 0, null, 1));
        _columnsTicket.put("travelDate", new TableInfo.Column("travelDate", "TEXT", true, 0, null, 1));
        _columnsTicket.put("plateNumber", new TableInfo.Column("plateNumber", "TEXT", true, 0, null, 1));
        _columnsTicket.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, 1));
        _columnsTicket.put("agenceName", new TableInfo.Column("agenceName", "TEXT", true, 0, null, 1));
        _columnsTicket.put("tt", new TableInfo.Column("tt", "TEXT", true, 0, null, 1));
        _columnsTicket.put("promotionCode", new TableInfo.Column("promotionCode", "TEXT", true, 0, null, 1));
        // Nullable because the CREATE statement leaves paymentCode without NOT NULL; changing the
        // flag on only one side makes the comparison fail.
        _columnsTicket.put("paymentCode", new TableInfo.Column("paymentCode", "TEXT", false, 0, null, 1));
        _columnsTicket.put("validationStatus", new TableInfo.Column("validationStatus", "TEXT", true, 0, null, 1));
        _columnsTicket.put("subAgentId", new TableInfo.Column("subAgentId", "TEXT", true, 0, null, 1));
        _columnsTicket.put("clientName", new TableInfo.Column("clientName", "TEXT", true, 0, null, 1));
        _columnsTicket.put("output", new TableInfo.Column("output", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicket = new TableInfo("ticket", _columnsTicket, _foreignKeysTicket, _indicesTicket);
        final TableInfo _existingTicket = TableInfo.read(db, "ticket");
        if (!_infoTicket.equals(_existingTicket)) {
            return new RoomOpenHelper.ValidationResult(false, "ticket(com.gartanex.tapandgo.model.Ticket).\n"
            + " Expected:\n" + _infoTicket + "\n"
            + " Found:\n" + _existingTicket);
        }
        // Only two entries. The AUTOINCREMENT keyword from the CREATE statement is not something
        // these column entries describe.
        final HashMap<String, TableInfo.Column> _columnsBusStop = new HashMap<String, TableInfo.Column>(2);
        _columnsBusStop.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBusStop.put("fromName", new TableInfo.Column("fromName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusStop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusStop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusStop = new TableInfo("bus_stop", _columnsBusStop, _foreignKeysBusStop, _indicesBusStop);
        final TableInfo _existingBusStop = TableInfo.read(db, "bus_stop");
        if (!_infoBusStop.equals(_existingBusStop)) {
            return new RoomOpenHelper.ValidationResult(false, "bus_stop(com.gartanex.tapandgo.model.BusStop).\n"
            + " Expected:\n" + _infoBusStop + "\n"
            + " Found:\n" + _existingBusStop);
        }
        // Eighteen entries, including snake_case columns that sit beside their camelCase
        // counterparts. The map is keyed by name, so a repeated key would replace the earlier
        // entry instead of adding a column.
        final HashMap<String, TableInfo.Column> _columnsCardDetail = new HashMap<String, TableInfo.Column>(18);
        _columnsCardDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCardDetail.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsCardDetail.put("cardId", new TableInfo.Column("cardId", "INTEGER", true, 0, null, 1));
        _columnsCardDetail.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsCardDetail.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsCardDetail.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsCardDetail.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, 1));
        _columnsCardDetail.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
        _columnsCardDetail.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, 1));
        // id_card is a NOT NULL integer separate from the primary key id and from cardId; all
        // three must exist in the table for the check to pass.
        _columnsCardDetail.put("id_card", new TableInfo.Column("id_card", "INTEGER", true, 0, null, 1));
        _columnsCardDetail.put("fullCode", new TableInfo.Column("fullCode", "TEXT", true, 0, null, 1));
        _columnsCardDetail.put("lastCode", new TableInfo.Column("lastCode", "TEXT", true, 0, null, 1));
        _columnsCardDetail.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
        _columnsCardDetail.put("cardTypeId", new TableInfo.Column("cardTypeId", "INTEGER", true, 0, null, 1));
        _columnsCardDetail.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCardDetail.put("deleted_at_", new TableInfo.Column("deleted_at_", "TEXT", false, 0, null, 1));
        _columnsCardDetail.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsCardDetail.put("updated_at_", new TableInfo.Column("updated_at_", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCardDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardDetail = new TableInfo("card_detail", _columnsCardDetail, _foreignKeysCardDetail, _indicesCardDetail);
        final TableInfo _existingCardDetail = TableInfo.read(db, "card_detail");
        if (!_infoCardDetail.equals(_existingCardDetail)) {
            return new RoomOpenHelper.ValidationResult(false, "card_detail(com.gartanex.tapandgo.model.CardDetail).\n"
            + " Expected:\n" + _infoCardDetail + "\n"
            + " Found:\n" + _existingCardDetail);
        }
        // Forty-two entries for the widest table. Either a missing entry here or an extra column
        // in the file makes equals return false.
        final HashMap<String, TableInfo.Column> _columnsCardHistory = new HashMap<String, TableInfo.Column>(42);
        _columnsCardHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCardHistory.put("cardTransactionTypeId", new TableInfo.Column("cardTransactionTypeId", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("cardId", new TableInfo.Column("cardId", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("fromId", new TableInfo.Column("fromId", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("toId", new TableInfo.Column("toId", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("transportCompanyId", new TableInfo.Column("transportCompanyId", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("lastBalance", new TableInfo.Column("lastBalance", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("newBalance", new TableInfo.Column("newBalance", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("paymentTypeId", new TableInfo.Column("paymentTypeId", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("paymentReference", new TableInfo.Column("paymentReference", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("paymentStatus", new TableInfo.Column("paymentStatus", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("cardTransactionType", new TableInfo.Column("cardTransactionType", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("client", new TableInfo.Column("client", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("transportCompany", new TableInfo.Column("transportCompany", "TEXT", false, 0, null, 1));
        // from_id is NOT NULL like fromId, while the other from_ prefixed columns are nullable
        // text.
        _columnsCardHistory.put("from_id", new TableInfo.Column("from_id", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("from_phone", new TableInfo.Column("from_phone", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("from_status", new TableInfo.Column("from_status", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("from_code", new TableInfo.Column("from_code", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("from_created_at", new TableInfo.Column("from_created_at", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("deviceToken", new TableInfo.Column("deviceToken", "TEXT", false, 0, null, 1));
        // payment_type_id is the only NOT NULL column in the payment_type_ group, as in the CREATE
        // statement.
        _columnsCardHistory.put("payment_type_id", new TableInfo.Column("payment_type_id", "INTEGER", true, 0, null, 1));
        _columnsCardHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("payment_type_details", new TableInfo.Column("payment_type_details", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("payment_type_deleted_at", new TableInfo.Column("payment_type_deleted_at", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("payment_type_created_at", new TableInfo.Column("payment_type_created_at", "TEXT", false, 0, null, 1));
        _columnsCardHistory.put("payment_type_update_at", new TableInfo.Column("payment_type_update_at", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCardHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardHistory = new TableInfo("card_history", _columnsCardHistory, _foreignKeysCardHistory, _indicesCardHistory);
        final TableInfo _existingCardHistory = TableInfo.read(db, "card_history");
        if (!_infoCardHistory.equals(_existingCardHistory)) {
            return new RoomOpenHelper.ValidationResult(false, "card_history(com.gartanex.tapandgo.model.CardHistory).\n"
            + " Expected:\n" + _infoCardHistory + "\n"
            + " Found:\n" + _existingCardHistory);
        }
        // Reached only when all five tables matched; the null message means there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    // Drops every table for a destructive migration; Room then runs createAllTables() to create them again.
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets this run on a file where some tables were never created.
        // room_master_table is left in place, and its single hash row is overwritten when the
        // tables are created again.
        db.execSQL("DROP TABLE IF EXISTS `account`");
        db.execSQL("DROP TABLE IF EXISTS `ticket`");
        db.execSQL("DROP TABLE IF EXISTS `bus_stop`");
        db.execSQL("DROP TABLE IF EXISTS `card_detail`");
        db.execSQL("DROP TABLE IF EXISTS `card_history`");
    }

    /**
     * Nothing extra is needed when the file is first created, because table creation happens in
     * createAllTables.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    // Hands the opened database to Room, which starts tracking table changes on it.
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        roomDatabase.onDatabaseOpened(db);
    }

}
