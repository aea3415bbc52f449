package com.gartanex.tapandgo.database;

import app.account.AccountDao;
import app.account.AccountDaoImpl;
import app.account.BusStopDao;
import app.account.BusStopDaoImpl;
import app.account.CardDao;
import app.account.CardRecordDaoImpl;
import app.account.TicketDao;
import app.account.TicketDaoImpl;

/**
 * Each DAO is created lazily, at most once per database instance.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * The fields are volatile so the unlocked first read in each accessor sees a fully built DAO
     * published by another thread.
     */
    public volatile AccountDao accountDao;

    public volatile TicketDao userDao;

    public volatile BusStopDao cardDao;

    public volatile CardDao transactionDao;

    @Override
    public AccountDao accountDao() {
        if (accountDao != null) {
            return accountDao;
        } else {
            // Double-checked locking: the second null check inside the lock stops two threads that
            // both missed the fast path from each creating a DAO.
            synchronized(this) {
                if(accountDao == null) {
                    accountDao = new AccountDaoImpl(this);
                }
                return accountDao;
            }
        }
    }

    @Override
    public TicketDao userDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new TicketDaoImpl(this);
                }
                return userDao;
            }
        }
    }

    @Override
    public BusStopDao cardDao() {
        if (cardDao != null) {
            return cardDao;
        } else {
            synchronized(this) {
                if(cardDao == null) {
                    cardDao = new BusStopDaoImpl(this);
                }
                return cardDao;
            }
        }
    }

    @Override
    public CardDao transactionDao() {
        if (transactionDao != null) {
            return transactionDao;
        } else {
            synchronized(this) {
                if(transactionDao == null) {
                    transactionDao = new CardRecordDaoImpl(this);
                }
                return transactionDao;
            }
        }
    }
}
