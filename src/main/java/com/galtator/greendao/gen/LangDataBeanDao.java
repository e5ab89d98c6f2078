/*
 * Maps LangDataBean objects to the LANG_DATA_BEAN table. bindValues writes newid, id, key,
 * platform and sentences as parameters 1 to 5, and readEntity reads them back from five columns
 * after an offset. Every column apart from the _id key is nullable TEXT, so any field may be
 * stored and returned as null. The row id assigned on insert is copied into newid, which the base
 * class then uses to address the row.
 */
package com.galtator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bible.concise.the.bean.LangDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.DaoSession;

/**
 * DAO for table "LANG_DATA_BEAN".
*/
public class LangDataBeanDao extends AbstractDao<LangDataBean, Long> {

    /**
     * The CREATE and DROP statements repeat this name as a literal, so keep them in line when
     * renaming.
     */
    public static final String TABLENAME = "LANG_DATA_BEAN";

    /**
     * Properties of entity LangDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the cursor offsets in readEntity and one less than the bind indexes;
         * for example, Sentences is read at offset + 4 and bound as parameter 5.
         */
        public final static Property Newid = new Property(0, Long.class, "newid", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property Platform = new Property(3, String.class, "platform", false, "PLATFORM");
        public final static Property Sentences = new Property(4, String.class, "sentences", false, "SENTENCES");
    }


    public LangDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LangDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false no clause is added, and the CREATE fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LANG_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: newid
                "\"ID\" TEXT," + // 1: id
                "\"KEY\" TEXT," + // 2: key
                "\"PLATFORM\" TEXT," + // 3: platform
                "\"SENTENCES\" TEXT);"); // 4: sentences
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS the DROP fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LANG_DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LangDataBean entity) {
        // Every field is optional and null ones are skipped, so clearing first is needed for all
        // five parameters to start as NULL.
        stmt.clearBindings();
 
        // A null newid leaves _id NULL on insert, so SQLite assigns the next AUTOINCREMENT value.
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(4, platform);
        }
 
        String sentences = entity.getSentences();
        if (sentences != null) {
            stmt.bindString(5, sentences);
        }
 
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LangDataBean entity) {
        // Same mapping as the DatabaseStatement overload, for a raw Android statement; a change to
        // one must go into both.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(4, platform);
        }
 
        String sentences = entity.getSentences();
        if (sentences != null) {
            stmt.bindString(5, sentences);
        }
 
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LangDataBean readEntity(Cursor cursor, int offset) {
        // Builds a new object from columns offset to offset + 4; with offset 0 that is the whole
        // LANG_DATA_BEAN row. All five are checked with isNull, so NULL columns become null
        // fields.
        LangDataBean entity = new LangDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),  // newid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),  // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),  // key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),  // platform
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // sentences
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LangDataBean entity, int offset) {
        // Overwrites each field, newid included, in the same order as the constructor form.
        entity.setNewid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlatform(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSentences(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(LangDataBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY the SQLite row id equals _id, so this is the key the row was
        // stored under.
        entity.setNewid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LangDataBean entity) {
        if(entity != null) {
            return entity.getNewid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LangDataBean entity) {
        // entity must not be null here; only newid decides whether a key exists.
        return entity.getNewid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
