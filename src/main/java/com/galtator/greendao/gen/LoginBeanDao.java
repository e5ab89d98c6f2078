/*
 * Maps LoginBean objects, which hold grant_type, username and password strings, to the LOGIN_BEAN
 * table, keyed by an auto-assigned _id kept in newid. bindValues copies the key and the three
 * strings into parameters 1 to 4. readEntity reads them back from four columns after an offset,
 * turning NULL into null. After an insert the row id is written into newid so later updates and
 * deletes can target that row.
 */
package com.galtator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bible.concise.the.bean.LoginBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.DaoSession;

/**
 * DAO for table "LOGIN_BEAN".
*/
public class LoginBeanDao extends AbstractDao<LoginBean, Long> {

    public static final String TABLENAME = "LOGIN_BEAN";

    /**
     * Properties of entity LoginBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Grant_type keeps its underscore in the property name and getter and is stored in the
         * GRANT_TYPE column. Ordinals 0 to 3 match the cursor offsets and are one less than the
         * bind indexes.
         */
        public final static Property Newid = new Property(0, Long.class, "newid", true, "_id");
        public final static Property Grant_type = new Property(1, String.class, "grant_type", false, "GRANT_TYPE");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Password = new Property(3, String.class, "password", false, "PASSWORD");
    }


    public LoginBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LoginBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from _id every column is nullable TEXT, so an entity with all three strings null
        // still inserts a row.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: newid
                "\"GRANT_TYPE\" TEXT," + // 1: grant_type
                "\"USERNAME\" TEXT," + // 2: username
                "\"PASSWORD\" TEXT);"); // 3: password
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LoginBean entity) {
        // Clearing first is what leaves skipped null fields as NULL instead of values from the
        // statement's last use.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String grant_type = entity.getGrant_type();
        if (grant_type != null) {
            stmt.bindString(2, grant_type);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        // password is bound as parameter 4; a null leaves the PASSWORD column NULL.
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
 
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LoginBean entity) {
        // Same mapping as the DatabaseStatement overload, for a raw Android statement; keep both
        // in step.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String grant_type = entity.getGrant_type();
        if (grant_type != null) {
            stmt.bindString(2, grant_type);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
 
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the row; a NULL yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LoginBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 3 in table order; with offset 0, username is column 2.
        LoginBean entity = new LoginBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),  // newid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),  // grant_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),  // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // password
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LoginBean entity, int offset) {
        // Overwrites all four fields of an existing instance, newid included, in the same order as
        // the constructor form.
        entity.setNewid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGrant_type(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPassword(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(LoginBean entity, long rowId) {
        // The SQLite row id equals _id for an INTEGER PRIMARY KEY column, so this stores the key
        // the row actually got.
        entity.setNewid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LoginBean entity) {
        if(entity != null) {
            return entity.getNewid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginBean entity) {
        // Callers must pass a non-null entity, because it is dereferenced without a check.
        return entity.getNewid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
