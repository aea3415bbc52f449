package com.gartanex.tapandgo.database;

import app.account.AccountDao;
import app.account.BusStopDao;
import app.account.CardDao;
import app.account.TicketDao;

/**
 * Room database exposing one accessor per DAO.
 */
public abstract class AppDatabase extends e0.t.j {
    public abstract AccountDao accountDao();
    public abstract TicketDao ticketDao();
    public abstract BusStopDao busStopDao();
    public abstract CardDao cardDao();
}
