// Stands in for androidx.sqlite.db.SupportSQLiteDatabase (R8 name e0.v.a.b) as the parameter type of
// the open-helper delegate methods a(db) and b(db); e0.v.a.f.a holds the real database.
package e0.v.a;

/**
 * Database handed to DatabaseOpenCallback.
 */
public interface b {
}
