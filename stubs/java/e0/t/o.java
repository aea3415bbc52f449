// Stands in for androidx.room.SharedSQLiteStatement (R8 name e0.t.o): the DAO impls override c().
package e0.t;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement whose SQL is given under its R8 name c().
 */
public abstract class o extends SharedSQLiteStatement {

    public o(RoomDatabase database) {
        super(database);
    }

    /** createQuery() */
    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    /** acquire() */
    public e0.v.a.f.f a() {
        return new e0.v.a.f.f(acquire());
    }

    /** release(statement) */
    public void a(e0.v.a.f.f statement) {
        release(statement.f);
    }
}
