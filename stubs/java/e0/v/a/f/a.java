// Stands in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase (R8 name e0.v.a.f.a); f is the
// database that the statements run on.
package e0.v.a.f;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The opened database, as DatabaseOpenCallback reads it.
 */
public final class a implements e0.v.a.b {

    public final SupportSQLiteDatabase f;

    public a(SupportSQLiteDatabase f) {
        this.f = f;
    }
}
