/*
 * Maps NowTextBean objects to rows of the 24-column NOW_TEXT_BEAN SQLite table for greenDAO. The
 * Properties list, the CREATE TABLE column order, the bind positions and the cursor offsets all
 * follow one ordinal sequence. Property n is column n, is read from cursor position offset+n, and
 * is bound as parameter n+1. AbstractDao calls bindValues to write an entity and
 * updateKeyAfterInsert after an insert to copy the new row id into newid. It calls the readEntity
 * overloads to turn query rows into objects. Adding, removing or reordering a column means editing
 * every one of these places in step.
 */
package com.galtator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bible.concise.the.bean.NowTextBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.DaoSession;

/**
 * DAO for table "NOW_TEXT_BEAN".
*/
public class NowTextBeanDao extends AbstractDao<NowTextBean, Long> {

    /**
     * Matches the quoted table name in createTable and dropTable. Those SQL strings are literals
     * that do not use this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "NOW_TEXT_BEAN";

    /**
     * Properties of entity NowTextBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key (the true argument). It maps the Long newid
         * field to SQLite's "_id" column, while the String id field below is an ordinary nullable
         * TEXT column named ID.
         */
        public final static Property Newid = new Property(0, Long.class, "newid", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property VersionName = new Property(2, String.class, "versionName", false, "VERSION_NAME");
        /**
         * Properties of primitive int type back NOT NULL INTEGER columns, and the String and Long
         * ones back nullable columns. The first argument is the ordinal used as the cursor offset
         * and, plus one, as the bind position.
         */
        public final static Property ChapterIndex = new Property(3, int.class, "chapterIndex", false, "CHAPTER_INDEX");
        public final static Property SectionIndex = new Property(4, int.class, "sectionIndex", false, "SECTION_INDEX");
        public final static Property VerseIndex = new Property(5, int.class, "verseIndex", false, "VERSE_INDEX");
        public final static Property Chapter = new Property(6, int.class, "chapter", false, "CHAPTER");
        public final static Property Section = new Property(7, int.class, "section", false, "SECTION");
        public final static Property VerseRow = new Property(8, int.class, "verseRow", false, "VERSE_ROW");
        public final static Property VerseId = new Property(9, String.class, "verseId", false, "VERSE_ID");
        public final static Property Verse = new Property(10, String.class, "verse", false, "VERSE");
        public final static Property BookNumber = new Property(11, int.class, "bookNumber", false, "BOOK_NUMBER");
        public final static Property ChapterNumber = new Property(12, int.class, "chapterNumber", false, "CHAPTER_NUMBER");
        public final static Property VerseNumber = new Property(13, int.class, "verseNumber", false, "VERSE_NUMBER");
        public final static Property Type = new Property(14, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(15, String.class, "content", false, "CONTENT");
        public final static Property ContentFootnotes = new Property(16, String.class, "contentFootnotes", false, "CONTENT_FOOTNOTES");
        public final static Property FileName = new Property(17, String.class, "fileName", false, "FILE_NAME");
        public final static Property Drawing = new Property(18, String.class, "drawing", false, "DRAWING");
        public final static Property Photos = new Property(19, String.class, "photos", false, "PHOTOS");
        public final static Property Notes = new Property(20, String.class, "notes", false, "NOTES");
        public final static Property Tag = new Property(21, String.class, "tag", false, "TAG");
        public final static Property Reference = new Property(22, String.class, "reference", false, "REFERENCE");
        public final static Property Rules = new Property(23, String.class, "rules", false, "RULES");
    }


    public NowTextBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands both the table configuration and the owning DaoSession to AbstractDao. The
     * one-argument constructor above passes only the configuration.
     */
    public NowTextBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a schema that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns a new row id when an
        // insert leaves it NULL. Column order here must match the Properties ordinals, since reads
        // and binds are positional.
        db.execSQL("CREATE TABLE " + constraint + "\"NOW_TEXT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: newid
                "\"ID\" TEXT," + // 1: id
                "\"VERSION_NAME\" TEXT," + // 2: versionName
                "\"CHAPTER_INDEX\" INTEGER NOT NULL ," + // 3: chapterIndex
                "\"SECTION_INDEX\" INTEGER NOT NULL ," + // 4: sectionIndex
                "\"VERSE_INDEX\" INTEGER NOT NULL ," + // 5: verseIndex
                "\"CHAPTER\" INTEGER NOT NULL ," + // 6: chapter
                "\"SECTION\" INTEGER NOT NULL ," + // 7: section
                "\"VERSE_ROW\" INTEGER NOT NULL ," + // 8: verseRow
                "\"VERSE_ID\" TEXT," + // 9: verseId
                "\"VERSE\" TEXT," + // 10: verse
                "\"BOOK_NUMBER\" INTEGER NOT NULL ," + // 11: bookNumber
                "\"CHAPTER_NUMBER\" INTEGER NOT NULL ," + // 12: chapterNumber
                "\"VERSE_NUMBER\" INTEGER NOT NULL ," + // 13: verseNumber
                "\"TYPE\" INTEGER NOT NULL ," + // 14: type
                "\"CONTENT\" TEXT," + // 15: content
                "\"CONTENT_FOOTNOTES\" TEXT," + // 16: contentFootnotes
                "\"FILE_NAME\" TEXT," + // 17: fileName
                "\"DRAWING\" TEXT," + // 18: drawing
                "\"PHOTOS\" TEXT," + // 19: photos
                "\"NOTES\" TEXT," + // 20: notes
                "\"TAG\" TEXT," + // 21: tag
                "\"REFERENCE\" TEXT," + // 22: reference
                "\"RULES\" TEXT);"); // 23: rules
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails when the table is absent; with true, dropping a
        // missing table is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOW_TEXT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, NowTextBean entity) {
        // Removes values bound for a previous entity, because the same statement can be executed
        // for many rows. Without this, a null field here would keep an earlier row's value instead
        // of being written as NULL.
        stmt.clearBindings();
 
        // A null newid leaves parameter 1 unbound, so it is inserted as NULL and SQLite generates
        // the key.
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
        // Primitive int getters cannot return null, so these are bound unconditionally. Each
        // position is the ordinal plus one; chapterIndex, for example, has ordinal 3 and goes to
        // parameter 4.
        stmt.bindLong(4, entity.getChapterIndex());
        stmt.bindLong(5, entity.getSectionIndex());
        stmt.bindLong(6, entity.getVerseIndex());
        stmt.bindLong(7, entity.getChapter());
        stmt.bindLong(8, entity.getSection());
        stmt.bindLong(9, entity.getVerseRow());
 
        String verseId = entity.getVerseId();
        if (verseId != null) {
            stmt.bindString(10, verseId);
        }
 
        String verse = entity.getVerse();
        if (verse != null) {
            stmt.bindString(11, verse);
        }
        stmt.bindLong(12, entity.getBookNumber());
        stmt.bindLong(13, entity.getChapterNumber());
        stmt.bindLong(14, entity.getVerseNumber());
        stmt.bindLong(15, entity.getType());
 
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
 
        String rules = entity.getRules();
        if (rules != null) {
            // rules has ordinal 23, so it is bound at parameter 24, the last of the 24 columns
            // declared in createTable.
            stmt.bindString(24, rules);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, NowTextBean entity) {
        // Binds exactly as the DatabaseStatement overload does, but on Android's SQLiteStatement
        // directly. The two bodies must stay identical or rows would be written differently
        // depending on which statement type is used.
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
        stmt.bindLong(4, entity.getChapterIndex());
        stmt.bindLong(5, entity.getSectionIndex());
        stmt.bindLong(6, entity.getVerseIndex());
        stmt.bindLong(7, entity.getChapter());
        stmt.bindLong(8, entity.getSection());
        stmt.bindLong(9, entity.getVerseRow());
 
        String verseId = entity.getVerseId();
        if (verseId != null) {
            stmt.bindString(10, verseId);
        }
 
        String verse = entity.getVerse();
        if (verse != null) {
            stmt.bindString(11, verse);
        }
        stmt.bindLong(12, entity.getBookNumber());
        stmt.bindLong(13, entity.getChapterNumber());
        stmt.bindLong(14, entity.getVerseNumber());
        stmt.bindLong(15, entity.getType());
 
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
 
        String rules = entity.getRules();
        if (rules != null) {
            stmt.bindString(24, rules);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block of columns, so it is read at offset
        // itself. A NULL "_id" yields a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NowTextBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. With offset 0, verse
        // comes from column 10; with offset 24, from column 34. Arguments are positional, so their
        // order must follow NowTextBean's constructor parameters. Nullable columns are checked
        // with isNull to map SQL NULL to Java null, while the NOT NULL int columns are read with
        // getInt directly.
        NowTextBean entity = new NowTextBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // newid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // versionName
            cursor.getInt(offset + 3), // chapterIndex
            cursor.getInt(offset + 4), // sectionIndex
            cursor.getInt(offset + 5), // verseIndex
            cursor.getInt(offset + 6), // chapter
            cursor.getInt(offset + 7), // section
            cursor.getInt(offset + 8), // verseRow
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // verseId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // verse
            cursor.getInt(offset + 11), // bookNumber
            cursor.getInt(offset + 12), // chapterNumber
            cursor.getInt(offset + 13), // verseNumber
            cursor.getInt(offset + 14), // type
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // content
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // contentFootnotes
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // fileName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // drawing
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // photos
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // notes
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // tag
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // reference
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // rules
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NowTextBean entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructing
        // overload. It overwrites every field, including newid, with the row's values.
        entity.setNewid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersionName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChapterIndex(cursor.getInt(offset + 3));
        entity.setSectionIndex(cursor.getInt(offset + 4));
        entity.setVerseIndex(cursor.getInt(offset + 5));
        entity.setChapter(cursor.getInt(offset + 6));
        entity.setSection(cursor.getInt(offset + 7));
        entity.setVerseRow(cursor.getInt(offset + 8));
        entity.setVerseId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVerse(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBookNumber(cursor.getInt(offset + 11));
        entity.setChapterNumber(cursor.getInt(offset + 12));
        entity.setVerseNumber(cursor.getInt(offset + 13));
        entity.setType(cursor.getInt(offset + 14));
        entity.setContent(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setContentFootnotes(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFileName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDrawing(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPhotos(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setNotes(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTag(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setReference(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRules(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    @Override
    public final Long updateKeyAfterInsert(NowTextBean entity, long rowId) {
        // rowId is the id SQLite produced for the inserted row. Storing it in newid makes hasKey
        // return true afterwards, so the same object can later be updated or deleted by key.
        entity.setNewid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NowTextBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getNewid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NowTextBean entity) {
        // A null newid means the object carries no key yet, for example before its first insert.
        // Unlike getKey, this dereferences entity, so entity must not be null here.
        return entity.getNewid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Declares to AbstractDao that NowTextBean instances are updateable.
        return true;
    }
    
}
