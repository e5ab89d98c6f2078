/*
 * Maps LangBean objects to the LANG_BEAN table, one row per object, keyed by an auto-assigned _id
 * kept in newid. The separate id field is plain TEXT with no uniqueness rule, so the same id can
 * appear in several rows. bindValues writes nine fields as parameters 1 to 9, and readEntity reads
 * them back from nine columns after an offset. The key methods let the base class find, refresh
 * and delete rows by newid. ISSELE is the only column besides _id that can never hold NULL.
 */
package com.galtator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bible.concise.the.bean.LangBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.DaoSession;

/**
 * DAO for table "LANG_BEAN".
*/
public class LangBeanDao extends AbstractDao<LangBean, Long> {

    public static final String TABLENAME = "LANG_BEAN";

    /**
     * Properties of entity LangBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Newid = new Property(0, Long.class, "newid", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property LanguageGroupId = new Property(4, String.class, "languageGroupId", false, "LANGUAGE_GROUP_ID");
        public final static Property LanguageGroup = new Property(5, String.class, "languageGroup", false, "LANGUAGE_GROUP");
        public final static Property LocalizedDescription = new Property(6, String.class, "localizedDescription", false, "LOCALIZED_DESCRIPTION");
        /**
         * Issele is the only primitive here, so it alone maps to a NOT NULL column; it is stored
         * as 1 or 0.
         */
        public final static Property Issele = new Property(7, boolean.class, "issele", false, "ISSELE");
        /**
         * DefaultFont is the last column: ordinal 8, read at offset + 8 and bound as parameter 9.
         */
        public final static Property DefaultFont = new Property(8, String.class, "defaultFont", false, "DEFAULT_FONT");
    }


    public LangBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LangBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false the statement fails if LANG_BEAN is already present, so
        // callers that may run against an existing database pass true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LANG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: newid
                "\"ID\" TEXT," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"LANGUAGE_GROUP_ID\" TEXT," + // 4: languageGroupId
                "\"LANGUAGE_GROUP\" TEXT," + // 5: languageGroup
                "\"LOCALIZED_DESCRIPTION\" TEXT," + // 6: localizedDescription
                "\"ISSELE\" INTEGER NOT NULL ," + // 7: issele
                "\"DEFAULT_FONT\" TEXT);"); // 8: defaultFont
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LANG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LangBean entity) {
        // Clearing first is what makes skipped null fields end up as NULL instead of keeping
        // values bound for the previous entity.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String languageGroupId = entity.getLanguageGroupId();
        if (languageGroupId != null) {
            stmt.bindString(5, languageGroupId);
        }
 
        String languageGroup = entity.getLanguageGroup();
        if (languageGroup != null) {
            stmt.bindString(6, languageGroup);
        }
 
        String localizedDescription = entity.getLocalizedDescription();
        if (localizedDescription != null) {
            stmt.bindString(7, localizedDescription);
        }
 
        // Issele is bound on every call, true as 1 and false as 0. defaultFont follows at index 9
        // and, like the other strings, is left NULL when null.
        stmt.bindLong(8, entity.getIssele() ? 1L: 0L);
        String defaultFont = entity.getDefaultFont();
        if (defaultFont != null) {
            stmt.bindString(9, defaultFont);
        }
 
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LangBean entity) {
        // Mirrors the DatabaseStatement overload for a raw Android statement; keep the indexes of
        // both identical.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String languageGroupId = entity.getLanguageGroupId();
        if (languageGroupId != null) {
            stmt.bindString(5, languageGroupId);
        }
 
        String languageGroup = entity.getLanguageGroup();
        if (languageGroup != null) {
            stmt.bindString(6, languageGroup);
        }
 
        String localizedDescription = entity.getLocalizedDescription();
        if (localizedDescription != null) {
            stmt.bindString(7, localizedDescription);
        }
 
        stmt.bindLong(8, entity.getIssele() ? 1L: 0L);
        String defaultFont = entity.getDefaultFont();
        if (defaultFont != null) {
            stmt.bindString(9, defaultFont);
        }
 
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column of this entity's slice, at offset + 0; a NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LangBean readEntity(Cursor cursor, int offset) {
        // Columns run from offset to offset + 8 in the order of createTable; with offset 2, newid
        // is column 2 and defaultFont is column 10. Every column except ISSELE is checked with
        // isNull so NULL becomes null, and issele is true for any nonzero stored value.
        LangBean entity = new LangBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),  // newid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),  // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),  // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),  // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),  // languageGroupId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),  // languageGroup
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),  // localizedDescription
            cursor.getShort(offset + 7) != 0,  // issele
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // defaultFont
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LangBean entity, int offset) {
        // Overwrites every field of an existing instance, newid included, using the same column
        // order as the constructor form, so the two must be kept alike.
        entity.setNewid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLanguageGroupId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLanguageGroup(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocalizedDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIssele(cursor.getShort(offset + 7) != 0);
        entity.setDefaultFont(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    public final Long updateKeyAfterInsert(LangBean entity, long rowId) {
        // rowId is the row id SQLite reports for the insert, which equals _id for an INTEGER
        // PRIMARY KEY column. It is stored back so later updates and deletes can find the row.
        entity.setNewid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LangBean entity) {
        // Null for a null entity, and for one whose newid has not been set by the caller or filled
        // in by an insert.
        if(entity != null) {
            return entity.getNewid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LangBean entity) {
        // Dereferences entity directly, so callers must pass a non-null entity; false means the
        // object has no key yet.
        return entity.getNewid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells the base class it may write into existing instances, as
        // readEntity(cursor, entity, offset) and updateKeyAfterInsert do through the setters.
        return true;
    }
    
}
