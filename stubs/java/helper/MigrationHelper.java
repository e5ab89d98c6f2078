// Stand-in for the greenDAO upgrade helper (helper.MigrationHelper), which is not served: keeps the
// rows of the given DAOs' tables across a schema change.
package helper;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public final class MigrationHelper {

    public interface TableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    /**
     * Copies each given DAO's table aside, lets the listener drop and create all tables, then
     * copies the rows back into the columns that the old and the new table share. A new NOT NULL
     * column gets 0 (or "" for text). Tables of DAOs that are not given come back empty.
     */
    @SafeVarargs
    public static void migrate(Database db, TableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : new LinkedHashSet<>(Arrays.asList(daoClasses))) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        List<String> saved = new ArrayList<>();
        for (String table : tables) {
            if (!columns(db, table).isEmpty()) {
                db.execSQL("DROP TABLE IF EXISTS " + quote(table + "_TEMP"));
                db.execSQL("CREATE TEMPORARY TABLE " + quote(table + "_TEMP") + " AS SELECT * FROM " + quote(table));
                saved.add(table);
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : saved) {
            restore(db, table);
        }
    }

    private static void restore(Database db, String table) {
        String temp = table + "_TEMP";
        List<String> old = new ArrayList<>();
        for (String[] column : columns(db, temp)) {
            old.add(column[0]);
        }
        StringBuilder into = new StringBuilder();
        StringBuilder select = new StringBuilder();
        List<Object> defaults = new ArrayList<>();
        for (String[] column : columns(db, table)) {
            String name = column[0];
            String value;
            if (old.contains(name)) {
                value = quote(name);
            } else if ("1".equals(column[2])) {
                value = "?";
                defaults.add(column[1].toUpperCase().contains("TEXT") ? "" : 0);
            } else {
                continue;
            }
            into.append(into.length() == 0 ? "" : ",").append(quote(name));
            select.append(select.length() == 0 ? "" : ",").append(value);
        }
        db.execSQL("INSERT INTO " + quote(table) + " (" + into + ") SELECT " + select + " FROM " + quote(temp),
                defaults.toArray());
        db.execSQL("DROP TABLE " + quote(temp));
    }

    /** Name, declared type and NOT NULL flag ("1" or "0") of each column; empty when there is no such table. */
    private static List<String[]> columns(Database db, String table) {
        List<String[]> result = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            while (cursor.moveToNext()) {
                result.add(new String[]{cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("type")),
                        cursor.getString(cursor.getColumnIndex("notnull"))});
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
