/*
 * Maps TextSizeBean objects, each a nullable bookname and an int textsize, to rows of the
 * TEXT_SIZE_BEAN table for the greenDAO AbstractDao base class. Property position n is column n in
 * createTable, bind slot n+1 in bindValues, and cursor column offset+n when reading, so those
 * places must change together. When the Long newid key is null on insert, SQLite fills it in and
 * updateKeyAfterInsert copies it back.
 */
package com.galtator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bible.concise.the.bean.TextSizeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.DaoSession;

/**
 * DAO for table "TEXT_SIZE_BEAN".
*/
public class TextSizeBeanDao extends AbstractDao<TextSizeBean, Long> {

    public static final String TABLENAME = "TEXT_SIZE_BEAN";

    /**
     * Properties of entity TextSizeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Newid = new Property(0, Long.class, "newid", true, "_id");
        public final static Property Bookname = new Property(1, String.class, "bookname", false, "BOOKNAME");
        /**
         * textsize is a primitive int, so its column is NOT NULL and it is always bound; bookname
         * may be null and is then stored as NULL.
         */
        public final static Property Textsize = new Property(2, int.class, "textsize", false, "TEXTSIZE");
    }


    public TextSizeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TextSizeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS clause is added only when ifNotExists is true; otherwise a second call
        // on the same database fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEXT_SIZE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: newid
                "\"BOOKNAME\" TEXT," + // 1: bookname
                "\"TEXTSIZE\" INTEGER NOT NULL );"); // 2: textsize
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXT_SIZE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TextSizeBean entity) {
        // Clearing first keeps a null bookname from inheriting the value bound for the previous
        // entity on a reused statement.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(2, bookname);
        }
        stmt.bindLong(3, entity.getTextsize());
    }

    /**
     * Must stay identical to the DatabaseStatement overload above, or the two write paths will
     * store different rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TextSizeBean entity) {
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(2, bookname);
        }
        stmt.bindLong(3, entity.getTextsize());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TextSizeBean readEntity(Cursor cursor, int offset) {
        // Only the two object fields are guarded with isNull; textsize is read directly because
        // its column cannot hold NULL.
        TextSizeBean entity = new TextSizeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // newid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookname
            cursor.getInt(offset + 2) // textsize
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TextSizeBean entity, int offset) {
        entity.setNewid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTextsize(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(TextSizeBean entity, long rowId) {
        // Writes the row id assigned by SQLite back as the key; for example, the insert that
        // created row 7 leaves newid at 7.
        entity.setNewid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TextSizeBean entity) {
        if(entity != null) {
            return entity.getNewid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TextSizeBean entity) {
        // Needs a non-null entity, unlike getKey, which returns null when given one.
        return entity.getNewid() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows existing TextSizeBean rows to be updated in place.
        return true;
    }
    
}
