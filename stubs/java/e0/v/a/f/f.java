// Stands in for androidx.sqlite.db.framework.FrameworkSQLiteStatement (R8 name e0.v.a.f.f); f is the
// statement that the DAO binders bind to.
package e0.v.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A compiled statement of the DAO impls.
 */
public final class f {

    public final SupportSQLiteStatement f;

    public f(SupportSQLiteStatement f) {
        this.f = f;
    }

    /** executeInsert() */
    public long a() {
        return f.executeInsert();
    }

    /** executeUpdateDelete() */
    public int d() {
        return f.executeUpdateDelete();
    }
}
