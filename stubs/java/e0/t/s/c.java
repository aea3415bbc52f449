// Stands in for androidx.room.util.TableInfo (R8 name e0.t.s.c) with Column (c.a), ForeignKey (c.b) and
// Index (c.d_2). The real classes are final and their equals compares getClass(), so these hold real ones.
package e0.t.s;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Table structure for the schema check of DatabaseOpenCallback; equals and toString are the real
 * TableInfo's.
 */
public final class c {

    public final TableInfo f;

    public c(String name, Map<String, a> columns, Set<b> foreignKeys, Set<d_2> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<String, TableInfo.Column>(columns.size());
        for (Map.Entry<String, a> column : columns.entrySet()) {
            realColumns.put(column.getKey(), column.getValue().f);
        }
        Set<TableInfo.ForeignKey> realForeignKeys = new HashSet<TableInfo.ForeignKey>(foreignKeys.size());
        for (b foreignKey : foreignKeys) {
            realForeignKeys.add(foreignKey.f);
        }
        Set<TableInfo.Index> realIndices = new HashSet<TableInfo.Index>(indices.size());
        for (d_2 index : indices) {
            realIndices.add(index.f);
        }
        this.f = new TableInfo(name, realColumns, realForeignKeys, realIndices);
    }

    private c(TableInfo info) {
        this.f = info;
    }

    /** TableInfo.read(db, tableName) */
    public static c a(e0.v.a.b db, String tableName) {
        return new c(TableInfo.read(((e0.v.a.f.a) db).f, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c && f.equals(((c) other).f);
    }

    @Override
    public int hashCode() {
        return f.hashCode();
    }

    @Override
    public String toString() {
        return f.toString();
    }

    /** TableInfo.Column */
    public static final class a {

        public final TableInfo.Column f;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                int createdFrom) {
            this.f = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    /** TableInfo.ForeignKey */
    public static final class b {

        public final TableInfo.ForeignKey f;

        public b(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                List<String> referenceColumnNames) {
            this.f = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }
    }

    /** TableInfo.Index */
    public static final class d_2 {

        public final TableInfo.Index f;

        public d_2(String name, boolean unique, List<String> columns, List<String> orders) {
            this.f = new TableInfo.Index(name, unique, columns, orders);
        }
    }
}
