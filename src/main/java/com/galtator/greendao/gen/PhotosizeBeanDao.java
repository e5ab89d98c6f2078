/*
 * Maps PhotosizeBean objects, each a name with an integer width and height, to the PHOTOSIZE_BEAN
 * table, keyed by an auto-assigned _id kept in newid. bindValues writes parameters 1 to 4, and
 * readEntity reads the same four columns back after an offset. Width and height are always bound
 * and always read as ints. The row id from an insert is copied into newid so the base class can
 * address the row afterwards.
 */
package com.galtator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bible.concise.the.bean.PhotosizeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.DaoSession;

/**
 * DAO for table "PHOTOSIZE_BEAN".
*/
public class PhotosizeBeanDao extends AbstractDao<PhotosizeBean, Long> {

    public static final String TABLENAME = "PHOTOSIZE_BEAN";

    /**
     * Properties of entity PhotosizeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Newid = new Property(0, Long.class, "newid", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Width and Height are primitive ints, so their columns are NOT NULL and there is no null
         * case to handle for them.
         */
        public final static Property Width = new Property(2, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(3, int.class, "height", false, "HEIGHT");
    }


    public PhotosizeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PhotosizeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only NAME may be NULL; with ifNotExists false the CREATE fails if the table already
        // exists.
        db.execSQL("CREATE TABLE " + constraint + "\"PHOTOSIZE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: newid
                "\"NAME\" TEXT," + // 1: name
                "\"WIDTH\" INTEGER NOT NULL ," + // 2: width
                "\"HEIGHT\" INTEGER NOT NULL );"); // 3: height
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTOSIZE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PhotosizeBean entity) {
        // Needed because a null name is skipped rather than bound; clearing makes it NULL instead
        // of the value from the statement's last use.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        // Bound on every call; a width of 640 is bound as the long 640 at index 3.
        stmt.bindLong(3, entity.getWidth());
        stmt.bindLong(4, entity.getHeight());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PhotosizeBean entity) {
        // Same mapping as the DatabaseStatement overload, for a raw Android statement; change both
        // together.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        stmt.bindLong(3, entity.getWidth());
        stmt.bindLong(4, entity.getHeight());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PhotosizeBean readEntity(Cursor cursor, int offset) {
        // With offset 0 this reads newid from column 0, name from 1, width from 2 and height from
        // 3. getInt is used for the NOT NULL columns without an isNull check.
        PhotosizeBean entity = new PhotosizeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),  // newid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),  // name
            cursor.getInt(offset + 2),  // width
            cursor.getInt(offset + 3) // height
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhotosizeBean entity, int offset) {
        // Overwrites every field, newid included, in the same column order as the constructor
        // form.
        entity.setNewid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWidth(cursor.getInt(offset + 2));
        entity.setHeight(cursor.getInt(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(PhotosizeBean entity, long rowId) {
        // The SQLite row id equals _id for an INTEGER PRIMARY KEY column, so newid now holds the
        // stored key.
        entity.setNewid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PhotosizeBean entity) {
        if(entity != null) {
            return entity.getNewid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhotosizeBean entity) {
        // entity must be non-null; false means it has not been inserted or given an id.
        return entity.getNewid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
