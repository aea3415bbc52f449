// Stands in for androidx.room.RoomDatabase (R8 name e0.t.j): the transaction calls of the DAO impls.
package e0.t;

import androidx.room.RoomDatabase;

/**
 * Base of AppDatabase, giving the DAO impls RoomDatabase's transaction calls under their R8 names.
 */
public abstract class j extends RoomDatabase {

    /** assertNotSuspendingTransaction() */
    public void b() {
        assertNotSuspendingTransaction();
    }

    /** beginTransaction() */
    public void c() {
        beginTransaction();
    }

    /** endTransaction() */
    public void d() {
        endTransaction();
    }

    /** setTransactionSuccessful() */
    public void g() {
        setTransactionSuccessful();
    }
}
