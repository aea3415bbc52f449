/*
 * Declares the Room database with one abstract accessor per DAO for accounts, tickets, bus stops
 * and cards; AppDatabase_Impl builds each one.
 */
package com.gartanex.tapandgo.database;

import androidx.room.RoomDatabase;

import app.account.AccountDao;
import app.account.BusStopDao;
import app.account.CardDao;
import app.account.TicketDao;

/**
 * Room database exposing one accessor per DAO.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract AccountDao accountDao();
    public abstract TicketDao ticketDao();
    public abstract BusStopDao busStopDao();
    public abstract CardDao cardDao();
}
