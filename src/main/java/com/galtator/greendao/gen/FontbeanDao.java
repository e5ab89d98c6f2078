/*
 * Maps Fontbean objects to rows of the FONTBEAN table for greenDAO's AbstractDao, which calls
 * these methods when it inserts, updates, loads or deletes. Writes go through bindValues, which
 * copies the fields into statement parameters 1 to 8. Reads go through readEntity, which takes the
 * same fields from cursor columns starting at an offset. The column order in createTable, the
 * Property ordinals, the bind indexes and the cursor offsets must stay in step, so adding or
 * moving a field means editing all of them. After an insert, updateKeyAfterInsert stores the new
 * row id in newid, which getKey and hasKey then report.
 */
package com.galtator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bible.concise.the.bean.Fontbean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.DaoSession;

/**
 * DAO for table "FONTBEAN".
*/
public class FontbeanDao extends AbstractDao<Fontbean, Long> {

    /**
     * createTable and dropTable write the table name as a literal instead of using this constant,
     * so a rename has to change all three.
     */
    public static final String TABLENAME = "FONTBEAN";

    /**
     * Properties of entity Fontbean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the field's cursor offset in readEntity and is one less than its
         * bind index. For example, Path has ordinal 4, is read at offset + 4 and is bound as
         * parameter 5. Only Newid is flagged as primary key, and it is stored in the _id column.
         */
        public final static Property Newid = new Property(0, Long.class, "newid", true, "_id");
        public final static Property Bookid = new Property(1, String.class, "bookid", false, "BOOKID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        /**
         * Number, Download and Showfont are primitives, so their columns are NOT NULL and
         * bindValues binds them on every call; the two booleans are stored as INTEGER 1 or 0.
         */
        public final static Property Number = new Property(5, int.class, "number", false, "NUMBER");
        public final static Property Download = new Property(6, boolean.class, "download", false, "DOWNLOAD");
        public final static Property Showfont = new Property(7, boolean.class, "showfont", false, "SHOWFONT");
    }


    public FontbeanDao(DaoConfig config) {
        super(config);
    }
    
    public FontbeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FONTBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: newid
                "\"BOOKID\" TEXT," + // 1: bookid
                "\"NAME\" TEXT," + // 2: name
                "\"URL\" TEXT," + // 3: url
                "\"PATH\" TEXT," + // 4: path
                "\"NUMBER\" INTEGER NOT NULL ," + // 5: number
                "\"DOWNLOAD\" INTEGER NOT NULL ," + // 6: download
                "\"SHOWFONT\" INTEGER NOT NULL );"); // 7: showfont
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FONTBEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Fontbean entity) {
        // Null string fields below are skipped rather than bound, so clearing first is what turns
        // them into NULL. Without it, a reused statement could keep the previous entity's value,
        // such as its path.
        stmt.clearBindings();
 
        // A null newid leaves parameter 1 as NULL, so on insert SQLite picks the next
        // AUTOINCREMENT id; a set newid becomes the explicit _id.
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindString(2, bookid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
 
        stmt.bindLong(6, entity.getNumber());
        // With download true and showfont false, this binds 1 at index 7 and 0 at index 8;
        // readEntity turns any nonzero value back into true.
        stmt.bindLong(7, entity.getDownload() ? 1L: 0L);
        stmt.bindLong(8, entity.getShowfont() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Fontbean entity) {
        // Same mapping as the DatabaseStatement overload, for a raw Android statement; the two
        // must change together or rows saved through the two paths will differ.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindString(2, bookid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
 
        stmt.bindLong(6, entity.getNumber());
        stmt.bindLong(7, entity.getDownload() ? 1L: 0L);
        stmt.bindLong(8, entity.getShowfont() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Fontbean readEntity(Cursor cursor, int offset) {
        // Builds a new Fontbean from eight consecutive columns starting at offset, which is
        // nonzero when this entity's columns follow others in the row; with offset 3 it reads
        // columns 3 to 10. Text and key columns are checked with isNull first so NULL becomes
        // null; NUMBER is read as an int and the two flags as shorts.
        Fontbean entity = new Fontbean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),  // newid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),  // bookid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),  // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),  // url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),  // path
            cursor.getInt(offset + 5),  // number
            cursor.getShort(offset + 6) != 0,  // download
            cursor.getShort(offset + 7) != 0 // showfont
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Fontbean entity, int offset) {
        entity.setNewid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNumber(cursor.getInt(offset + 5));
        entity.setDownload(cursor.getShort(offset + 6) != 0);
        entity.setShowfont(cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(Fontbean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite row id is the _id value itself, so storing
        // it in newid lets the same object be updated or deleted by key afterwards.
        entity.setNewid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Fontbean entity) {
        if(entity != null) {
            return entity.getNewid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Fontbean entity) {
        return entity.getNewid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
