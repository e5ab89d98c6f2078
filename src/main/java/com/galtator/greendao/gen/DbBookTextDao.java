/*
 * Stores DbBookText objects in one table for greenDAO's AbstractDao. bindValues fills an insert or
 * update statement, the readEntity forms and readKey read rows back, and createTable and dropTable
 * manage the table. Every field is a nullable object, so each is bound only when set, and every
 * column except the key is TEXT. The Long newid on _id stays null on a new object until
 * updateKeyAfterInsert stores the row id the insert produced.
 */
package com.galtator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bible.concise.the.bean.DbBookText;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.DaoSession;

/**
 * DAO for table "DB_BOOK_TEXT".
*/
public class DbBookTextDao extends AbstractDao<DbBookText, Long> {

    public static final String TABLENAME = "DB_BOOK_TEXT";

    /**
     * Properties of entity DbBookText.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Newid = new Property(0, Long.class, "newid", true, "_id");
        public final static Property Bookname = new Property(1, String.class, "bookname", false, "BOOKNAME");
        /**
         * postion is a TEXT column, so ordering by it compares strings: "10" sorts before "9".
         */
        public final static Property Postion = new Property(2, String.class, "postion", false, "POSTION");
        public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
    }


    public DbBookTextDao(DaoConfig config) {
        super(config);
    }
    
    public DbBookTextDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the bind parameters (ordinal + 1) and cursor positions (offset +
        // ordinal) used below.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_BOOK_TEXT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: newid
                "\"BOOKNAME\" TEXT," + // 1: bookname
                "\"POSTION\" TEXT," + // 2: postion
                "\"TEXT\" TEXT);"); // 3: text
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_BOOK_TEXT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DbBookText entity) {
        // Clears the previous entity's values on this reused statement, so a field skipped as null
        // is stored as NULL.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            // Left unbound when null, so AUTOINCREMENT picks the key on insert.
            stmt.bindLong(1, newid);
        }
 
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(2, bookname);
        }
 
        String postion = entity.getPostion();
        if (postion != null) {
            stmt.bindString(3, postion);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
 
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DbBookText entity) {
        // Same four bindings as the DatabaseStatement form, for a plain SQLiteStatement.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(2, bookname);
        }
 
        String postion = entity.getPostion();
        if (postion != null) {
            stmt.bindString(3, postion);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
 
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DbBookText readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull so a SQL NULL becomes a Java null, and arguments
        // follow column order.
        DbBookText entity = new DbBookText( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),  // newid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),  // bookname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),  // postion
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // text
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbBookText entity, int offset) {
        // Refills an existing object in place from the same four columns.
        entity.setNewid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPostion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(DbBookText entity, long rowId) {
        // Example: an insert that SQLite gives row id 15 sets newid to 15, so hasKey then returns
        // true.
        entity.setNewid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbBookText entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getNewid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbBookText entity) {
        // Only newid decides; text and the other fields play no part.
        return entity.getNewid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows updates, which find the row by _id.
        return true;
    }
    
}
