/*
 * Moves BiblenameBean objects in and out of one table for greenDAO's AbstractDao. bindValues fills
 * an insert or update statement from the seven fields, readEntity and readKey rebuild objects from
 * cursor rows, and createTable and dropTable manage the table. Six fields are nullable objects
 * bound only when set; bookNumber is a primitive int and is always written. The Long newid on _id
 * is the key, null until the first insert, when updateKeyAfterInsert stores the new row id in it.
 */
package com.galtator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bible.concise.the.bean.BiblenameBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.DaoSession;

/**
 * DAO for table "BIBLENAME_BEAN".
*/
public class BiblenameBeanDao extends AbstractDao<BiblenameBean, Long> {

    public static final String TABLENAME = "BIBLENAME_BEAN";

    /**
     * Properties of entity BiblenameBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Newid = new Property(0, Long.class, "newid", true, "_id");
        public final static Property BookName = new Property(1, String.class, "bookName", false, "BOOK_NAME");
        /**
         * bookNumber is a primitive int, so its column is INTEGER NOT NULL and no null check
         * guards it when binding or reading. An entity that never set it stores 0.
         */
        public final static Property BookNumber = new Property(2, int.class, "bookNumber", false, "BOOK_NUMBER");
        public final static Property Key = new Property(3, String.class, "key", false, "KEY");
        public final static Property LongName = new Property(4, String.class, "longName", false, "LONG_NAME");
        public final static Property Middle = new Property(5, String.class, "middle", false, "MIDDLE");
        public final static Property ShortName = new Property(6, String.class, "shortName", false, "SHORT_NAME");
    }


    public BiblenameBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BiblenameBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the ordinals in Properties and the positions used below:
        // field n binds to parameter n + 1 and reads from offset + n. A new column has to keep all
        // three in step.
        db.execSQL("CREATE TABLE " + constraint + "\"BIBLENAME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: newid
                "\"BOOK_NAME\" TEXT," + // 1: bookName
                "\"BOOK_NUMBER\" INTEGER NOT NULL ," + // 2: bookNumber
                "\"KEY\" TEXT," + // 3: key
                "\"LONG_NAME\" TEXT," + // 4: longName
                "\"MIDDLE\" TEXT," + // 5: middle
                "\"SHORT_NAME\" TEXT);"); // 6: shortName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIBLENAME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BiblenameBean entity) {
        // Starts with no bindings, so a skipped null field is stored as NULL and not as the value
        // the previous entity left on this reused statement.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            // Left unbound when null, so AUTOINCREMENT picks the key on insert.
            stmt.bindLong(1, newid);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }
 
        // Bound with no check: an int can't be null and the NOT NULL column needs a value on every
        // insert, so an entity holding 0 writes 0.
        stmt.bindLong(3, entity.getBookNumber());
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
 
        String longName = entity.getLongName();
        if (longName != null) {
            stmt.bindString(5, longName);
        }
 
        String middle = entity.getMiddle();
        if (middle != null) {
            stmt.bindString(6, middle);
        }
 
        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(7, shortName);
        }
 
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BiblenameBean entity) {
        // Matches the DatabaseStatement version parameter for parameter, for a plain
        // SQLiteStatement. The two must change together.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }
 
        stmt.bindLong(3, entity.getBookNumber());
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
 
        String longName = entity.getLongName();
        if (longName != null) {
            stmt.bindString(5, longName);
        }
 
        String middle = entity.getMiddle();
        if (middle != null) {
            stmt.bindString(6, middle);
        }
 
        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(7, shortName);
        }
 
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BiblenameBean readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row. bookNumber is read
        // with a plain getInt and no isNull test, since its column never holds NULL.
        BiblenameBean entity = new BiblenameBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),  // newid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),  // bookName
            cursor.getInt(offset + 2),  // bookNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),  // key
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),  // longName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),  // middle
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // shortName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BiblenameBean entity, int offset) {
        // Overwrites every field of the given object from the same seven columns, including fields
        // it already held.
        entity.setNewid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookNumber(cursor.getInt(offset + 2));
        entity.setKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLongName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMiddle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShortName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BiblenameBean entity, long rowId) {
        // Example: the first insert into an empty table gets row id 1. newid becomes 1, and hasKey
        // then reports the entity as stored.
        entity.setNewid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BiblenameBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getNewid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BiblenameBean entity) {
        // Only newid decides; the other six fields play no part.
        return entity.getNewid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Permits updates, which find the row by _id.
        return true;
    }
    
}
