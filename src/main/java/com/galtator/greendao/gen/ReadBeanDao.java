/*
 * Maps ReadBean objects to rows of the READ_BEAN SQLite table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. bindValues writes an entity's fields into statement
 * parameters 1 to 12, and both readEntity overloads read them back from a cursor starting at a
 * column offset. readKey, getKey, hasKey and updateKeyAfterInsert tie the entity's newid to the
 * _id rowid. Each column must keep the same position in four places: the Properties ordinals, the
 * CREATE TABLE column list, the bind index (ordinal + 1) and the cursor offset (ordinal), or
 * values land in the wrong fields.
 */
package com.galtator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bible.concise.the.bean.ReadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.DaoSession;

/**
 * DAO for table "READ_BEAN".
*/
public class ReadBeanDao extends AbstractDao<ReadBean, Long> {

    /**
     * Table name the SQL in createTable and dropTable spells out by hand, so renaming it means
     * changing those strings too.
     */
    public static final String TABLENAME = "READ_BEAN";

    /**
     * Properties of entity ReadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Newid is the only primary-key property and maps to the rowid column "_id"; ordinal 0
         * means cursor offset 0 and bind index 1.
         */
        public final static Property Newid = new Property(0, Long.class, "newid", true, "_id");
        public final static Property Bookname = new Property(1, String.class, "bookname", false, "BOOKNAME");
        public final static Property Chapter = new Property(2, int.class, "chapter", false, "CHAPTER");
        public final static Property Section = new Property(3, int.class, "section", false, "SECTION");
        public final static Property VersenRow = new Property(4, int.class, "versenRow", false, "VERSEN_ROW");
        /**
         * A boolean field with no boolean column type in SQLite, so it is stored as INTEGER 0 or
         * 1.
         */
        public final static Property Isvartical = new Property(5, boolean.class, "isvartical", false, "ISVARTICAL");
        public final static Property Adapterlenght = new Property(6, int.class, "adapterlenght", false, "ADAPTERLENGHT");
        public final static Property Adaptertop = new Property(7, int.class, "adaptertop", false, "ADAPTERTOP");
        public final static Property BookNumber = new Property(8, int.class, "bookNumber", false, "BOOK_NUMBER");
        public final static Property ChapterNumber = new Property(9, int.class, "chapterNumber", false, "CHAPTER_NUMBER");
        public final static Property VerseNumber = new Property(10, int.class, "verseNumber", false, "VERSE_NUMBER");
        public final static Property Type = new Property(11, int.class, "type", false, "TYPE");
    }


    /**
     * Builds the DAO from a config without a session.
     */
    public ReadBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session variant, used when the DAO is created as part of a DaoSession.
     */
    public ReadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "READ_BEAN"
        // (...), so a repeated call on an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and BOOKNAME may hold NULL, matching the Long and String fields; every other
        // column is NOT NULL because it comes from a primitive. AUTOINCREMENT lets SQLite assign
        // the id when parameter 1 is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"READ_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: newid
                "\"BOOKNAME\" TEXT," + // 1: bookname
                "\"CHAPTER\" INTEGER NOT NULL ," + // 2: chapter
                "\"SECTION\" INTEGER NOT NULL ," + // 3: section
                "\"VERSEN_ROW\" INTEGER NOT NULL ," + // 4: versenRow
                "\"ISVARTICAL\" INTEGER NOT NULL ," + // 5: isvartical
                "\"ADAPTERLENGHT\" INTEGER NOT NULL ," + // 6: adapterlenght
                "\"ADAPTERTOP\" INTEGER NOT NULL ," + // 7: adaptertop
                "\"BOOK_NUMBER\" INTEGER NOT NULL ," + // 8: bookNumber
                "\"CHAPTER_NUMBER\" INTEGER NOT NULL ," + // 9: chapterNumber
                "\"VERSE_NUMBER\" INTEGER NOT NULL ," + // 10: verseNumber
                "\"TYPE\" INTEGER NOT NULL );"); // 11: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "READ_BEAN", which succeeds
        // even when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ReadBean entity) {
        // Statements are reused across entities, so clearing is required: without it a null newid
        // or bookname would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        // A null newid leaves parameter 1 NULL, and SQLite then picks a fresh rowid on insert.
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(2, bookname);
        }
 
        stmt.bindLong(3, entity.getChapter());
        stmt.bindLong(4, entity.getSection());
        stmt.bindLong(5, entity.getVersenRow());
        // true is written as 1 and false as 0; readEntity reverses this with a non-zero test.
        stmt.bindLong(6, entity.getIsvartical() ? 1L: 0L);
        stmt.bindLong(7, entity.getAdapterlenght());
        stmt.bindLong(8, entity.getAdaptertop());
        stmt.bindLong(9, entity.getBookNumber());
        stmt.bindLong(10, entity.getChapterNumber());
        stmt.bindLong(11, entity.getVerseNumber());
        stmt.bindLong(12, entity.getType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ReadBean entity) {
        // Same binding as the DatabaseStatement overload for a raw SQLiteStatement; the two must
        // stay identical in order and null handling.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(2, bookname);
        }
 
        stmt.bindLong(3, entity.getChapter());
        stmt.bindLong(4, entity.getSection());
        stmt.bindLong(5, entity.getVersenRow());
        stmt.bindLong(6, entity.getIsvartical() ? 1L: 0L);
        stmt.bindLong(7, entity.getAdapterlenght());
        stmt.bindLong(8, entity.getAdaptertop());
        stmt.bindLong(9, entity.getBookNumber());
        stmt.bindLong(10, entity.getChapterNumber());
        stmt.bindLong(11, entity.getVerseNumber());
        stmt.bindLong(12, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 after the offset; a NULL column gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReadBean readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway through a row, and it is 0 for a
        // plain query. Arguments follow the ReadBean constructor's order, and isvartical is read
        // as a short, so any non-zero value becomes true.
        ReadBean entity = new ReadBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),  // newid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),  // bookname
            cursor.getInt(offset + 2),  // chapter
            cursor.getInt(offset + 3),  // section
            cursor.getInt(offset + 4),  // versenRow
            cursor.getShort(offset + 5) != 0,  // isvartical
            cursor.getInt(offset + 6),  // adapterlenght
            cursor.getInt(offset + 7),  // adaptertop
            cursor.getInt(offset + 8),  // bookNumber
            cursor.getInt(offset + 9),  // chapterNumber
            cursor.getInt(offset + 10),  // verseNumber
            cursor.getInt(offset + 11) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReadBean entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructing
        // overload, so both must change together.
        entity.setNewid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChapter(cursor.getInt(offset + 2));
        entity.setSection(cursor.getInt(offset + 3));
        entity.setVersenRow(cursor.getInt(offset + 4));
        entity.setIsvartical(cursor.getShort(offset + 5) != 0);
        entity.setAdapterlenght(cursor.getInt(offset + 6));
        entity.setAdaptertop(cursor.getInt(offset + 7));
        entity.setBookNumber(cursor.getInt(offset + 8));
        entity.setChapterNumber(cursor.getInt(offset + 9));
        entity.setVerseNumber(cursor.getInt(offset + 10));
        entity.setType(cursor.getInt(offset + 11));
     }
    
    @Override
    public final Long updateKeyAfterInsert(ReadBean entity, long rowId) {
        // Copies the rowid SQLite assigned back into the entity, so later updates and deletes
        // address the inserted row.
        entity.setNewid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReadBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getNewid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReadBean entity) {
        // Unlike getKey, this needs a non-null entity; a null newid means the entity has not been
        // inserted yet.
        return entity.getNewid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows update calls on ReadBean entities.
        return true;
    }
    
}
