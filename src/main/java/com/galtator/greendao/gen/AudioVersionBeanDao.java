/*
 * Converts AudioVersionBean objects to and from rows of one table for greenDAO's AbstractDao,
 * which calls these methods when it inserts, updates, loads or queries. bindValues writes the
 * three fields into a prepared statement, and the readEntity forms rebuild an object from a cursor
 * row. The Long newid on column _id is the key: it is null on a new object and filled by
 * updateKeyAfterInsert after the first insert.
 */
package com.galtator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bible.concise.the.bean.AudioVersionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.DaoSession;

/**
 * DAO for table "AUDIO_VERSION_BEAN".
*/
public class AudioVersionBeanDao extends AbstractDao<AudioVersionBean, Long> {

    public static final String TABLENAME = "AUDIO_VERSION_BEAN";

    /**
     * Properties of entity AudioVersionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag makes newid the primary key on _id. Ordinals follow the
         * column order in createTable: field n binds at parameter n + 1 and reads at offset + n.
         */
        public final static Property Newid = new Property(0, Long.class, "newid", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property VersionName = new Property(2, String.class, "versionName", false, "VERSION_NAME");
    }


    public AudioVersionBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AudioVersionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_VERSION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: newid
                "\"ID\" TEXT," + // 1: id
                "\"VERSION_NAME\" TEXT);"); // 2: versionName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_VERSION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AudioVersionBean entity) {
        // Clears values left by the previous entity on this reused statement. Any parameter
        // skipped below then goes in as SQL NULL rather than the old value.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            // A null newid leaves parameter 1 unbound, so the row is inserted with a NULL key and
            // AUTOINCREMENT assigns the next row id.
            stmt.bindLong(1, newid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(3, versionName);
        }
 
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AudioVersionBean entity) {
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(3, versionName);
        }
 
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row. The key is found even
        // when the query puts other columns ahead of it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AudioVersionBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. Each column is tested with isNull first so a SQL NULL
        // becomes a Java null.
        AudioVersionBean entity = new AudioVersionBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),  // newid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),  // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // versionName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AudioVersionBean entity, int offset) {
        entity.setNewid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersionName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(AudioVersionBean entity, long rowId) {
        // Example: inserting an entity whose newid is null yields, say, rowId 8. The entity is
        // given 8, so a later update or delete through this DAO finds that row.
        entity.setNewid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AudioVersionBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getNewid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AudioVersionBean entity) {
        // Any non-null newid counts, whether set by an insert, a read or the caller.
        return entity.getNewid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
