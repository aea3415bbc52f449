/*
 * Concrete Room database: each DAO accessor builds its implementation lazily on the first call and
 * then reuses it. createOpenHelper wires the schema callback into the platform open helper, and
 * the invalidation tracker watches the five tables account, ticket, bus_stop, card_detail and
 * card_history. clearAllTables empties those same five tables, and onDatabaseOpened must be called
 * on open for the tracker to start.
 */
package com.gartanex.tapandgo.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.account.AccountDao;
import app.account.AccountDaoImpl;
import app.account.BusStopDao;
import app.account.BusStopDaoImpl;
import app.account.CardDao;
import app.account.CardRecordDaoImpl;
import app.account.DatabaseOpenCallback;
import app.account.TicketDao;
import app.account.TicketDaoImpl;

import java.util.HashMap;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Volatile, so the unlocked fast-path read in each accessor sees a fully built DAO that
     * another thread published inside its synchronized block.
     */
    public volatile AccountDao accountDao;

    public volatile TicketDao ticketDao;

    public volatile BusStopDao busStopDao;

    public volatile CardDao cardDao;

    @Override
    public AccountDao accountDao() {
        // Double-checked locking: the unlocked check avoids taking the lock after the first call,
        // and the recheck inside the lock stops two racing threads from each building an
        // AccountDaoImpl; the other three accessors repeat this pattern.
        if (accountDao != null) {
            return accountDao;
        } else {
            synchronized(this) {
                if(accountDao == null) {
                    accountDao = new AccountDaoImpl(this);
                }
                return accountDao;
            }
        }
    }

    @Override
    public TicketDao ticketDao() {
        if (ticketDao != null) {
            return ticketDao;
        } else {
            synchronized(this) {
                if(ticketDao == null) {
                    ticketDao = new TicketDaoImpl(this);
                }
                return ticketDao;
            }
        }
    }

    @Override
    public BusStopDao busStopDao() {
        if (busStopDao != null) {
            return busStopDao;
        } else {
            synchronized(this) {
                if(busStopDao == null) {
                    busStopDao = new BusStopDaoImpl(this);
                }
                return busStopDao;
            }
        }
    }

    @Override
    public CardDao cardDao() {
        if (cardDao != null) {
            return cardDao;
        } else {
            synchronized(this) {
                if(cardDao == null) {
                    // The CardDao accessor is backed by CardRecordDaoImpl; its caching works like
                    // the other three.
                    cardDao = new CardRecordDaoImpl(this);
                }
                return cardDao;
            }
        }
    }

    /**
     * Opens "tap_go.db" at schema version 17; DatabaseOpenCallback creates and checks the tables.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares these two identity hashes with those stored in the database file
        // to decide whether the schema at version 17 matches.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new DatabaseOpenCallback(this, 17),
                "3330dc57b84fbd0557715bfc0fa500e3", "8170e032fbc672cc0a24b5dd27b07138");
        final SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build();
        // The factory taken from the builder configuration creates the real helper, so the helper
        // type is chosen outside this class.
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; the five names are the tables whose
        // changes reach registered observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "account", "ticket", "bus_stop", "card_detail", "card_history");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because five DELETEs on the writable database
        // block.
        assertNotMainThread();
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // One transaction empties all five tables together; if any DELETE throws, endTransaction
        // runs without setTransactionSuccessful and the earlier deletes roll back.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `account`");
            db.execSQL("DELETE FROM `ticket`");
            db.execSQL("DELETE FROM `bus_stop`");
            db.execSQL("DELETE FROM `card_detail`");
            db.execSQL("DELETE FROM `card_history`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * Called by DatabaseOpenCallback once the database is open: Room keeps it and starts the
     * invalidation tracker on it.
     */
    public void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
