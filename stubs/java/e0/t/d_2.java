// Stands in for androidx.room.EntityInsertionAdapter (R8 name e0.t.d): the DAO impls override c() and a(stmt, T).
package e0.t;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insertion adapter whose SQL and binder are given under their R8 names c() and a(stmt, T).
 */
public abstract class d_2<T> extends EntityInsertionAdapter<T> {

    public d_2(RoomDatabase database) {
        super(database);
    }

    /** createQuery() */
    public abstract String c();

    /** bind(statement, entity) */
    public abstract void a(e0.v.a.f.f statement, T entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        a(new e0.v.a.f.f(statement), entity);
    }

    /** acquire() */
    public e0.v.a.f.f a() {
        return new e0.v.a.f.f(acquire());
    }

    /** release(statement) */
    public void a(e0.v.a.f.f statement) {
        release(statement.f);
    }

    /** insert(entity) */
    public void a(T entity) {
        insert(entity);
    }

    /** insert(entities) */
    public void a(Iterable<? extends T> entities) {
        insert(entities);
    }
}
