// Stands in for androidx.room.RoomSQLiteQuery (R8 name e0.t.l), which is final: wraps a pooled real query.
package e0.t;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Query of the DAO impls: a pooled RoomSQLiteQuery, acquired by a(sql, n) and given back by d().
 */
public final class l implements SupportSQLiteQuery {

    private final RoomSQLiteQuery query;

    private l(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** RoomSQLiteQuery.acquire(sql, argumentCount) */
    public static l a(String sql, int argumentCount) {
        return new l(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** release() */
    public void d() {
        query.release();
    }

    public void bindNull(int index) {
        query.bindNull(index);
    }

    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
