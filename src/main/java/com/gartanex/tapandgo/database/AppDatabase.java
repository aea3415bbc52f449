package com.gartanex.tapandgo.database;

import androidx.room.RoomDatabase;

import app.account.AccountDao;
import app.account.BusStopDao;
import app.account.CardDao;
import app.account.TicketDao;

/**
 * Room database exposing one accessor per DAO; the accessor names do not match the DAO types they
 * return.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract AccountDao accountDao();
    public abstract TicketDao userDao();
    public abstract BusStopDao cardDao();
    public abstract CardDao transactionDao();
}
