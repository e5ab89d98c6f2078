/*
 * Converts BookListBean objects to and from table rows for greenDAO's AbstractDao. bindValues
 * writes the eight fields into an insert or update statement, the readEntity forms read them back,
 * and createTable and dropTable create and remove the table. The nullable strings are bound only
 * when set, while the three ints and the boolean are always bound. The Long newid on _id is the
 * key, and updateKeyAfterInsert fills it from the new row id.
 */
package com.galtator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bible.concise.the.bean.BookListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.DaoSession;

/**
 * DAO for table "BOOK_LIST_BEAN".
*/
public class BookListBeanDao extends AbstractDao<BookListBean, Long> {

    public static final String TABLENAME = "BOOK_LIST_BEAN";

    /**
     * Properties of entity BookListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Newid = new Property(0, Long.class, "newid", true, "_id");
        public final static Property Bookname = new Property(1, String.class, "bookname", false, "BOOKNAME");
        public final static Property ChapterNumber = new Property(2, int.class, "chapterNumber", false, "CHAPTER_NUMBER");
        public final static Property ChapterName = new Property(3, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property Children = new Property(4, String.class, "children", false, "CHILDREN");
        /**
         * This column is named INDEX, an SQL keyword. createTable wraps it, like every name, in
         * double quotes so SQLite reads it as a column.
         */
        public final static Property Index = new Property(5, int.class, "index", false, "INDEX");
        public final static Property Section = new Property(6, int.class, "section", false, "SECTION");
        /**
         * isshow goes into an INTEGER column as 1 for true and 0 for false, since SQLite has no
         * boolean type.
         */
        public final static Property Isshow = new Property(7, boolean.class, "isshow", false, "ISSHOW");
    }


    public BookListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BookListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four NOT NULL columns are exactly the primitive fields, which always have a value to
        // write.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: newid
                "\"BOOKNAME\" TEXT," + // 1: bookname
                "\"CHAPTER_NUMBER\" INTEGER NOT NULL ," + // 2: chapterNumber
                "\"CHAPTER_NAME\" TEXT," + // 3: chapterName
                "\"CHILDREN\" TEXT," + // 4: children
                "\"INDEX\" INTEGER NOT NULL ," + // 5: index
                "\"SECTION\" INTEGER NOT NULL ," + // 6: section
                "\"ISSHOW\" INTEGER NOT NULL );"); // 7: isshow
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookListBean entity) {
        // Clears the previous entity's values so that a null string skipped below is stored as
        // NULL.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            // Unbound when null, so AUTOINCREMENT assigns the key on insert.
            stmt.bindLong(1, newid);
        }
 
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(2, bookname);
        }
 
        // A primitive, so it is bound without a null check; an unset chapterNumber is stored as 0.
        stmt.bindLong(3, entity.getChapterNumber());
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(4, chapterName);
        }
 
        String children = entity.getChildren();
        if (children != null) {
            stmt.bindString(5, children);
        }
 
        stmt.bindLong(6, entity.getIndex());
        stmt.bindLong(7, entity.getSection());
        // Example: isshow true binds 1 and false binds 0.
        stmt.bindLong(8, entity.getIsshow() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BookListBean entity) {
        // Same bindings as the DatabaseStatement form, for a plain SQLiteStatement. Keep the two
        // in step.
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(2, bookname);
        }
 
        stmt.bindLong(3, entity.getChapterNumber());
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(4, chapterName);
        }
 
        String children = entity.getChildren();
        if (children != null) {
            stmt.bindString(5, children);
        }
 
        stmt.bindLong(6, entity.getIndex());
        stmt.bindLong(7, entity.getSection());
        stmt.bindLong(8, entity.getIsshow() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BookListBean readEntity(Cursor cursor, int offset) {
        // Builds the entity from columns in createTable order, starting at offset. The ints have
        // no isNull test because their columns are NOT NULL.
        BookListBean entity = new BookListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),  // newid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),  // bookname
            cursor.getInt(offset + 2),  // chapterNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),  // chapterName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),  // children
            cursor.getInt(offset + 5),  // index
            cursor.getInt(offset + 6),  // section
            cursor.getShort(offset + 7) != 0 // isshow
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookListBean entity, int offset) {
        // Refills an existing object in place from the same eight columns.
        entity.setNewid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChapterNumber(cursor.getInt(offset + 2));
        entity.setChapterName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChildren(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIndex(cursor.getInt(offset + 5));
        entity.setSection(cursor.getInt(offset + 6));
        entity.setIsshow(cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(BookListBean entity, long rowId) {
        // Example: after earlier inserts up to row id 41, a new entity gets rowId 42, newid
        // becomes 42, and updates then target that row.
        entity.setNewid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BookListBean entity) {
        if(entity != null) {
            // A null entity gives a null key rather than an exception.
            return entity.getNewid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookListBean entity) {
        // Only newid decides whether the entity counts as stored.
        return entity.getNewid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows updates, which match rows by _id.
        return true;
    }
    
}
