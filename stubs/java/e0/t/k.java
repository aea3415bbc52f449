// Stands in for androidx.room.RoomOpenHelper (R8 name e0.t.k): its Delegate (k.a) and ValidationResult (k.b).
package e0.t;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holder of the open-helper delegate and validation result that DatabaseOpenCallback uses.
 */
public final class k {

    private k() {
    }

    /**
     * RoomOpenHelper.Delegate whose createAllTables and onValidateSchema are given under their R8
     * names a(db) and b(db).
     */
    public abstract static class a extends RoomOpenHelper.Delegate {

        public a(int version) {
            super(version);
        }

        /** createAllTables(db) */
        public abstract void a(e0.v.a.b db);

        /** onValidateSchema(db) */
        public abstract b b(e0.v.a.b db);

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            a(new e0.v.a.f.a(db));
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return b(new e0.v.a.f.a(db));
        }
    }

    /** RoomOpenHelper.ValidationResult */
    public static class b extends RoomOpenHelper.ValidationResult {

        public b(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
