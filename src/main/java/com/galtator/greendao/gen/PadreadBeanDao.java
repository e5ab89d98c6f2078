/*
 * Maps PadreadBean objects to rows of the nine-column PADREAD_BEAN table for greenDAO, using the
 * same positional scheme: property ordinal n is column n, cursor position offset+n and bind
 * parameter n+1. bindValues writes an entity, and updateKeyAfterInsert copies the generated "_id"
 * into newid. The readEntity overloads build new objects or refill existing ones from query rows.
 * Only newid and bookname can be null; the seven int fields map to NOT NULL columns and are always
 * bound.
 */
package com.galtator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bible.concise.the.bean.PadreadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.DaoSession;

/**
 * DAO for table "PADREAD_BEAN".
*/
public class PadreadBeanDao extends AbstractDao<PadreadBean, Long> {

    /**
     * Matches the literal table name in createTable and dropTable, which do not use this constant,
     * so all three change together.
     */
    public static final String TABLENAME = "PADREAD_BEAN";

    /**
     * Properties of entity PadreadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key: the Long newid field is stored in SQLite's "_id" column.
         */
        public final static Property Newid = new Property(0, Long.class, "newid", true, "_id");
        public final static Property Bookname = new Property(1, String.class, "bookname", false, "BOOKNAME");
        public final static Property Chapter = new Property(2, int.class, "chapter", false, "CHAPTER");
        public final static Property Section = new Property(3, int.class, "section", false, "SECTION");
        /**
         * ADAPTERLENGHT is the column name createTable writes into the schema. A table that
         * already exists keeps that name, so changing this string without migrating the table
         * would make reads and writes fail.
         */
        public final static Property Adapterlenght = new Property(4, int.class, "adapterlenght", false, "ADAPTERLENGHT");
        public final static Property Adaptertop = new Property(5, int.class, "adaptertop", false, "ADAPTERTOP");
        public final static Property BookNumber = new Property(6, int.class, "bookNumber", false, "BOOK_NUMBER");
        public final static Property ChapterNumber = new Property(7, int.class, "chapterNumber", false, "CHAPTER_NUMBER");
        public final static Property VerseNumber = new Property(8, int.class, "verseNumber", false, "VERSE_NUMBER");
    }


    public PadreadBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PadreadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IF NOT EXISTS makes a repeated call harmless. Declaring "_id" AUTOINCREMENT means SQLite
        // generates the key whenever newid is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"PADREAD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: newid
                "\"BOOKNAME\" TEXT," + // 1: bookname
                "\"CHAPTER\" INTEGER NOT NULL ," + // 2: chapter
                "\"SECTION\" INTEGER NOT NULL ," + // 3: section
                "\"ADAPTERLENGHT\" INTEGER NOT NULL ," + // 4: adapterlenght
                "\"ADAPTERTOP\" INTEGER NOT NULL ," + // 5: adaptertop
                "\"BOOK_NUMBER\" INTEGER NOT NULL ," + // 6: bookNumber
                "\"CHAPTER_NUMBER\" INTEGER NOT NULL ," + // 7: chapterNumber
                "\"VERSE_NUMBER\" INTEGER NOT NULL );"); // 8: verseNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PADREAD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PadreadBean entity) {
        // Drops bindings left from the previous execution so an unbound null bookname or newid is
        // written as NULL rather than a stale value.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(2, bookname);
        }
        // The int fields cannot be null and fill positions 3 through 9 in ordinal order;
        // adaptertop, for example, has ordinal 5 and is bound at 6.
        stmt.bindLong(3, entity.getChapter());
        stmt.bindLong(4, entity.getSection());
        stmt.bindLong(5, entity.getAdapterlenght());
        stmt.bindLong(6, entity.getAdaptertop());
        stmt.bindLong(7, entity.getBookNumber());
        stmt.bindLong(8, entity.getChapterNumber());
        stmt.bindLong(9, entity.getVerseNumber());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PadreadBean entity) {
        // Must bind exactly as the DatabaseStatement overload above does, with the same positions
        // and the same null handling.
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
        stmt.bindLong(5, entity.getAdapterlenght());
        stmt.bindLong(6, entity.getAdaptertop());
        stmt.bindLong(7, entity.getBookNumber());
        stmt.bindLong(8, entity.getChapterNumber());
        stmt.bindLong(9, entity.getVerseNumber());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is the first of this entity's block, so it sits at offset itself; NULL
        // becomes a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PadreadBean readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must follow PadreadBean's constructor order. With offset 0,
        // adaptertop is read from column 5 and verseNumber from column 8.
        PadreadBean entity = new PadreadBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // newid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookname
            cursor.getInt(offset + 2), // chapter
            cursor.getInt(offset + 3), // section
            cursor.getInt(offset + 4), // adapterlenght
            cursor.getInt(offset + 5), // adaptertop
            cursor.getInt(offset + 6), // bookNumber
            cursor.getInt(offset + 7), // chapterNumber
            cursor.getInt(offset + 8) // verseNumber
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PadreadBean entity, int offset) {
        // Overwrites every field of an existing object from the row, newid included, using the
        // same offsets as the constructing overload.
        entity.setNewid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChapter(cursor.getInt(offset + 2));
        entity.setSection(cursor.getInt(offset + 3));
        entity.setAdapterlenght(cursor.getInt(offset + 4));
        entity.setAdaptertop(cursor.getInt(offset + 5));
        entity.setBookNumber(cursor.getInt(offset + 6));
        entity.setChapterNumber(cursor.getInt(offset + 7));
        entity.setVerseNumber(cursor.getInt(offset + 8));
     }
    
    @Override
    public final Long updateKeyAfterInsert(PadreadBean entity, long rowId) {
        // Writes the row id SQLite produced for the insert into newid, so hasKey becomes true and
        // later updates or deletes can find the row.
        entity.setNewid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PadreadBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getNewid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PadreadBean entity) {
        // entity must be non-null; a null newid means the object has no key yet.
        return entity.getNewid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
