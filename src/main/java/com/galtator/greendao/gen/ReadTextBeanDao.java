/*
 * Maps ReadTextBean objects to rows of the READ_TEXT_BEAN SQLite table and back, for use by the
 * greenDAO AbstractDao base class. The Properties table fixes each field's position. Position n is
 * column n in createTable, bind slot n+1 in both bindValues overloads, and cursor column offset+n
 * in readKey and both readEntity methods, so these four places must change together. The Long
 * newid field is the primary key, stored in the "_id" column. When newid is null on insert, SQLite
 * assigns a key and updateKeyAfterInsert copies it back into the entity.
 */
package com.galtator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bible.concise.the.bean.ReadTextBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.DaoSession;

/**
 * DAO for table "READ_TEXT_BEAN".
*/
public class ReadTextBeanDao extends AbstractDao<ReadTextBean, Long> {

    /**
     * Table name used by the CREATE and DROP statements below; it must match the quoted literal
     * written out in both.
     */
    public static final String TABLENAME = "READ_TEXT_BEAN";

    /**
     * Properties of entity ReadTextBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 is the key column "_id"; the true flag marks it as the primary key, and the
         * Long type lets it stay null until the row exists.
         */
        public final static Property Newid = new Property(0, Long.class, "newid", true, "_id");
        /**
         * Despite its name, this String field is an ordinary nullable TEXT column and not the key;
         * the key is Newid above.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property ChapterIndex = new Property(2, int.class, "chapterIndex", false, "CHAPTER_INDEX");
        public final static Property SectionIndex = new Property(3, int.class, "sectionIndex", false, "SECTION_INDEX");
        public final static Property VerseIndex = new Property(4, int.class, "verseIndex", false, "VERSE_INDEX");
        public final static Property Chapter = new Property(5, int.class, "chapter", false, "CHAPTER");
        public final static Property Section = new Property(6, int.class, "section", false, "SECTION");
        public final static Property VerseRow = new Property(7, int.class, "verseRow", false, "VERSE_ROW");
        /**
         * Besides the key, this is the only long-typed field, so it is bound with bindLong and
         * read back with getLong rather than getInt.
         */
        public final static Property VerseId = new Property(8, long.class, "verseId", false, "VERSE_ID");
        public final static Property Verse = new Property(9, String.class, "verse", false, "VERSE");
        public final static Property BookNumber = new Property(10, int.class, "bookNumber", false, "BOOK_NUMBER");
        public final static Property ChapterNumber = new Property(11, int.class, "chapterNumber", false, "CHAPTER_NUMBER");
        public final static Property VerseNumber = new Property(12, int.class, "verseNumber", false, "VERSE_NUMBER");
        /**
         * Fields 2 to 13 are primitives stored in NOT NULL INTEGER columns; fields 14 to 22 below
         * are Strings stored in nullable TEXT columns.
         */
        public final static Property Type = new Property(13, int.class, "type", false, "TYPE");
        public final static Property Name = new Property(14, String.class, "name", false, "NAME");
        public final static Property Content = new Property(15, String.class, "content", false, "CONTENT");
        public final static Property ContentFootnotes = new Property(16, String.class, "contentFootnotes", false, "CONTENT_FOOTNOTES");
        public final static Property FileName = new Property(17, String.class, "fileName", false, "FILE_NAME");
        public final static Property Drawing = new Property(18, String.class, "drawing", false, "DRAWING");
        public final static Property Photos = new Property(19, String.class, "photos", false, "PHOTOS");
        public final static Property Notes = new Property(20, String.class, "notes", false, "NOTES");
        public final static Property Tag = new Property(21, String.class, "tag", false, "TAG");
        public final static Property Reference = new Property(22, String.class, "reference", false, "REFERENCE");
    }


    /**
     * Builds the DAO from table configuration alone, with no session attached.
     */
    public ReadTextBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning session to the base class.
     */
    public ReadTextBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here follows the Properties positions; AUTOINCREMENT on "_id" keeps SQLite
        // from reusing the key of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"READ_TEXT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: newid
                "\"ID\" TEXT," + // 1: id
                "\"CHAPTER_INDEX\" INTEGER NOT NULL ," + // 2: chapterIndex
                "\"SECTION_INDEX\" INTEGER NOT NULL ," + // 3: sectionIndex
                "\"VERSE_INDEX\" INTEGER NOT NULL ," + // 4: verseIndex
                "\"CHAPTER\" INTEGER NOT NULL ," + // 5: chapter
                "\"SECTION\" INTEGER NOT NULL ," + // 6: section
                "\"VERSE_ROW\" INTEGER NOT NULL ," + // 7: verseRow
                "\"VERSE_ID\" INTEGER NOT NULL ," + // 8: verseId
                "\"VERSE\" TEXT," + // 9: verse
                "\"BOOK_NUMBER\" INTEGER NOT NULL ," + // 10: bookNumber
                "\"CHAPTER_NUMBER\" INTEGER NOT NULL ," + // 11: chapterNumber
                "\"VERSE_NUMBER\" INTEGER NOT NULL ," + // 12: verseNumber
                "\"TYPE\" INTEGER NOT NULL ," + // 13: type
                "\"NAME\" TEXT," + // 14: name
                "\"CONTENT\" TEXT," + // 15: content
                "\"CONTENT_FOOTNOTES\" TEXT," + // 16: contentFootnotes
                "\"FILE_NAME\" TEXT," + // 17: fileName
                "\"DRAWING\" TEXT," + // 18: drawing
                "\"PHOTOS\" TEXT," + // 19: photos
                "\"NOTES\" TEXT," + // 20: notes
                "\"TAG\" TEXT," + // 21: tag
                "\"REFERENCE\" TEXT);"); // 22: reference
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_TEXT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ReadTextBean entity) {
        // The prepared statement is reused across entities, so it must be cleared first: a null
        // field skips its bind call, and without the clear it would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null key leaves slot 1 unbound, so SQLite inserts NULL into "_id" and picks a new key;
        // for example, a new entity with newid null that gets row 42 ends up with newid 42 through
        // updateKeyAfterInsert.
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        // Slot numbers are one-based, so Properties position n binds at slot n+1; chapterIndex at
        // position 2 uses slot 3.
        stmt.bindLong(3, entity.getChapterIndex());
        stmt.bindLong(4, entity.getSectionIndex());
        stmt.bindLong(5, entity.getVerseIndex());
        stmt.bindLong(6, entity.getChapter());
        stmt.bindLong(7, entity.getSection());
        stmt.bindLong(8, entity.getVerseRow());
        stmt.bindLong(9, entity.getVerseId());
 
        // Each String field follows the same pattern: it is bound only when non-null, and
        // otherwise stays cleared so the TEXT column stores NULL.
        String verse = entity.getVerse();
        if (verse != null) {
            stmt.bindString(10, verse);
        }
        stmt.bindLong(11, entity.getBookNumber());
        stmt.bindLong(12, entity.getChapterNumber());
        stmt.bindLong(13, entity.getVerseNumber());
        stmt.bindLong(14, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(15, name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(16, content);
        }
 
        String contentFootnotes = entity.getContentFootnotes();
        if (contentFootnotes != null) {
            stmt.bindString(17, contentFootnotes);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(18, fileName);
        }
 
        String drawing = entity.getDrawing();
        if (drawing != null) {
            stmt.bindString(19, drawing);
        }
 
        String photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(20, photos);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(21, notes);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(22, tag);
        }
 
        String reference = entity.getReference();
        if (reference != null) {
            stmt.bindString(23, reference);
        }
    }

    /**
     * Binds the same values as the overload above, but to Android's own SQLiteStatement; a change
     * to one must be copied to the other, or rows written through the two paths will differ.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ReadTextBean entity) {
        stmt.clearBindings();
 
        Long newid = entity.getNewid();
        if (newid != null) {
            stmt.bindLong(1, newid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        stmt.bindLong(3, entity.getChapterIndex());
        stmt.bindLong(4, entity.getSectionIndex());
        stmt.bindLong(5, entity.getVerseIndex());
        stmt.bindLong(6, entity.getChapter());
        stmt.bindLong(7, entity.getSection());
        stmt.bindLong(8, entity.getVerseRow());
        stmt.bindLong(9, entity.getVerseId());
 
        String verse = entity.getVerse();
        if (verse != null) {
            stmt.bindString(10, verse);
        }
        stmt.bindLong(11, entity.getBookNumber());
        stmt.bindLong(12, entity.getChapterNumber());
        stmt.bindLong(13, entity.getVerseNumber());
        stmt.bindLong(14, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(15, name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(16, content);
        }
 
        String contentFootnotes = entity.getContentFootnotes();
        if (contentFootnotes != null) {
            stmt.bindString(17, contentFootnotes);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(18, fileName);
        }
 
        String drawing = entity.getDrawing();
        if (drawing != null) {
            stmt.bindString(19, drawing);
        }
 
        String photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(20, photos);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(21, notes);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(22, tag);
        }
 
        String reference = entity.getReference();
        if (reference != null) {
            stmt.bindString(23, reference);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset, which is where this entity's columns begin in the
        // cursor's row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ReadTextBean readEntity(Cursor cursor, int offset) {
        // The arguments are passed by position, so their order must match the ReadTextBean
        // constructor. Object-typed fields are read behind an isNull test so that a NULL cell
        // becomes a Java null. Primitive fields skip the test because createTable declares their
        // columns NOT NULL.
        ReadTextBean entity = new ReadTextBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // newid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.getInt(offset + 2), // chapterIndex
            cursor.getInt(offset + 3), // sectionIndex
            cursor.getInt(offset + 4), // verseIndex
            cursor.getInt(offset + 5), // chapter
            cursor.getInt(offset + 6), // section
            cursor.getInt(offset + 7), // verseRow
            cursor.getLong(offset + 8), // verseId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // verse
            cursor.getInt(offset + 10), // bookNumber
            cursor.getInt(offset + 11), // chapterNumber
            cursor.getInt(offset + 12), // verseNumber
            cursor.getInt(offset + 13), // type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // name
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // content
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // contentFootnotes
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // fileName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // drawing
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // photos
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // notes
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // tag
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // reference
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReadTextBean entity, int offset) {
        // Refills an existing entity in place instead of allocating a new one; each setter reads
        // the same column as the matching constructor argument above.
        entity.setNewid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChapterIndex(cursor.getInt(offset + 2));
        entity.setSectionIndex(cursor.getInt(offset + 3));
        entity.setVerseIndex(cursor.getInt(offset + 4));
        entity.setChapter(cursor.getInt(offset + 5));
        entity.setSection(cursor.getInt(offset + 6));
        entity.setVerseRow(cursor.getInt(offset + 7));
        entity.setVerseId(cursor.getLong(offset + 8));
        entity.setVerse(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBookNumber(cursor.getInt(offset + 10));
        entity.setChapterNumber(cursor.getInt(offset + 11));
        entity.setVerseNumber(cursor.getInt(offset + 12));
        entity.setType(cursor.getInt(offset + 13));
        entity.setName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setContent(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setContentFootnotes(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFileName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDrawing(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPhotos(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setNotes(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTag(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setReference(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ReadTextBean entity, long rowId) {
        // rowId is the value SQLite assigned on insert, and because "_id" is an INTEGER PRIMARY
        // KEY it is the key itself, so storing it gives the entity its own key.
        entity.setNewid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ReadTextBean entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet, so
        // the result alone does not separate these two cases.
        if(entity != null) {
            return entity.getNewid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ReadTextBean entity) {
        // Unlike getKey, this dereferences entity and so needs a non-null argument; true means the
        // entity already carries a key.
        return entity.getNewid() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class run UPDATE statements for this entity type rather
        // than treating it as read-only.
        return true;
    }
    
}
