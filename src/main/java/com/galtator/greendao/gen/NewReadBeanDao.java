/*
 * Maps NewReadBean objects to the NEW_READ_BEAN SQLite table for the greenDAO base class. Each row
 * holds a surrogate _id, a nullable book name and six integer fields. createTable and dropTable
 * manage the table. bindValues writes fields to statement positions 1 to 8 in column order, and
 * readEntity reads cursor columns offset+0 to offset+7 back. The Properties ordinals follow the
 * same order, so the column list, bind positions, offsets and ordinals must all change together.
 */
package com.galtator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bible.concise.the.bean.NewReadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.DaoSession;

/**
 * Keyed by newId, which is null until insert and then holds the SQLite rowid.
 */
public class NewReadBeanDao extends AbstractDao<NewReadBean, Long> {

    public static final String TABLENAME = "NEW_READ_BEAN";
    public NewReadBeanDao(DaoConfig config) {
        super(config);
    }
    public NewReadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    public static void createTable(Database database, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The six integer columns are NOT NULL and back int fields. BOOK_NAME is the only nullable
        // data column.
        database.execSQL("CREATE TABLE " + constraint + "\"NEW_READ_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"BOOK_NAME\" TEXT,\"CHAPTER\" INTEGER NOT NULL ,\"SECTION\" INTEGER NOT NULL ,\"VERSE_ROW\" INTEGER NOT NULL ,\"ADAPTER_LENGTH\" INTEGER NOT NULL ,\"ADAPTER_TOP\" INTEGER NOT NULL ,\"TYPE\" INTEGER NOT NULL );");
    }
    public static void dropTable(Database database, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_READ_BEAN\"";
        database.execSQL(sql);
    }

    /**
     * clearBindings makes every skipped position NULL. With a null newId, position 1 stays NULL
     * and SQLite assigns the key on insert. A null bookName is stored as NULL.
     */
    @Override
    public final void bindValues(SQLiteStatement statement, NewReadBean entity) {
        statement.clearBindings();
        Long newId = entity.getNewId();
        if (newId != null) {
            statement.bindLong(1, newId);
        }

        String bookName = entity.getBookName();
        if (bookName != null) {
            statement.bindString(2, bookName);
        }

        statement.bindLong(3, entity.getChapter());
        statement.bindLong(4, entity.getSection());
        statement.bindLong(5, entity.getVerseRow());
        statement.bindLong(6, entity.getAdapterLength());
        statement.bindLong(7, entity.getAdapterTop());
        statement.bindLong(8, entity.getType());
    }

    /**
     * Mirrors the SQLiteStatement overload through greenDAO's Database wrapper; keep the two
     * overloads in step.
     */
    @Override
    public final void bindValues(DatabaseStatement statement, NewReadBean entity) {
        statement.clearBindings();
        Long newId = entity.getNewId();
        if (newId != null) {
            statement.bindLong(1, newId);
        }

        String bookName = entity.getBookName();
        if (bookName != null) {
            statement.bindString(2, bookName);
        }

        statement.bindLong(3, entity.getChapter());
        statement.bindLong(4, entity.getSection());
        statement.bindLong(5, entity.getVerseRow());
        statement.bindLong(6, entity.getAdapterLength());
        statement.bindLong(7, entity.getAdapterTop());
        statement.bindLong(8, entity.getType());
    }

    /**
     * Returns null both for a null entity and for one not yet inserted.
     */
    @Override
    public Long getKey(NewReadBean entity) {
        return entity != null ? entity.getNewId() : null;
    }

    /**
     * entity must be non-null. Returns false for an entity that has never been inserted.
     */
    @Override
    public boolean hasKey(NewReadBean entity) {
        return entity.getNewId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * offset is the cursor column holding _id. The integer columns are read without isNull checks
     * and rely on their NOT NULL constraint.
     */
    @Override
    public NewReadBean readEntity(Cursor cursor, int offset) {
        Long newId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        String bookName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        int chapter = cursor.getInt(offset + 2);
        int section = cursor.getInt(offset + 3);
        int verseRow = cursor.getInt(offset + 4);
        int adapterLength = cursor.getInt(offset + 5);
        int adapterTop = cursor.getInt(offset + 6);
        int type = cursor.getInt(offset + 7);
        NewReadBean entity = new NewReadBean(newId, bookName, chapter, section, verseRow, adapterLength, adapterTop, type);
        return entity;
    }

    /**
     * Overwrites every field of the given entity from the same columns the other readEntity reads.
     */
    @Override
    public void readEntity(Cursor cursor, NewReadBean entity, int offset) {
        entity.setNewId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChapter(cursor.getInt(offset + 2));
        entity.setSection(cursor.getInt(offset + 3));
        entity.setVerseRow(cursor.getInt(offset + 4));
        entity.setAdapterLength(cursor.getInt(offset + 5));
        entity.setAdapterTop(cursor.getInt(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * rowId equals _id in this INTEGER PRIMARY KEY table, so after an insert that returns rowId
     * 12, the entity's newId becomes 12.
     */
    @Override
    public final Long updateKeyAfterInsert(NewReadBean entity, long rowId) {
        entity.setNewId(rowId);
        return rowId;
    }

    /**
     * Ordinals 0 to 7 equal the readEntity offsets. NewId is the only primary-key property.
     */
    public static class Properties {
        public static final Property NewId = new Property(0, Long.class, "newId", true, "_id");
        public static final Property BookName = new Property(1, String.class, "bookName", false, "BOOK_NAME");
        public static final Property Chapter = new Property(2, Integer.TYPE, "chapter", false, "CHAPTER");
        public static final Property Section = new Property(3, Integer.TYPE, "section", false, "SECTION");
        public static final Property VerseRow = new Property(4, Integer.TYPE, "verseRow", false, "VERSE_ROW");
        public static final Property AdapterLength = new Property(5, Integer.TYPE, "adapterLength", false, "ADAPTER_LENGTH");
        public static final Property AdapterTop = new Property(6, Integer.TYPE, "adapterTop", false, "ADAPTER_TOP");
        public static final Property Type = new Property(7, Integer.TYPE, "type", false, "TYPE");
    }
}
