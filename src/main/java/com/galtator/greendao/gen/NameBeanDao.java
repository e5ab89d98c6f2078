/*
 * Maps NameBean objects to rows of the NAME_BEAN SQLite table for the greenDAO base class.
 * createTable and dropTable manage the table. The two bindValues overloads write an entity's 23
 * fields into a statement at positions 1 to 23, and the readEntity methods read them back from
 * cursor columns offset+0 to offset+22. Four things are matched only by position: the column order
 * in the CREATE TABLE text, the bind positions, the cursor offsets and the ordinals in Properties,
 * so they must change together. The key newid is stored as _id and is filled in after insert by
 * updateKeyAfterInsert.
 */
package com.galtator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import bible.concise.the.bean.NameBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.DaoSession;

/**
 * Keyed by a Long that stays null until the row is inserted. The text field id is an ordinary
 * column and plays no part in the key.
 */
public class NameBeanDao extends AbstractDao<NameBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which repeat it as a literal
     * instead of using this constant.
     */
    public static final String TABLENAME = "NAME_BEAN";
    /**
     * The base class takes the table and column settings from config.
     */
    public NameBeanDao(DaoConfig config) {
        super(config);
    }
    /**
     * Same as the other constructor, but also hands the session to the base class.
     */
    public NameBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    /**
     * With ifNotExists true, the IF NOT EXISTS clause makes a repeat call a no-op instead of an
     * SQL error. With false, the call fails when the table already exists.
     */
    public static void createTable(Database database, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column names are quoted so reserved words such as INDEX can be used. _id is INTEGER
        // PRIMARY KEY, so it is SQLite's rowid, and AUTOINCREMENT stops SQLite from reusing the
        // ids of deleted rows. Columns backing primitive fields are NOT NULL, while text columns
        // may hold NULL.
        database.execSQL("CREATE TABLE " + constraint + "\"NAME_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"ID\" TEXT,\"VERSION_NAME\" TEXT,\"SHORTNAME\" TEXT,\"COPYRIGHT\" TEXT,\"LANGUAGE\" TEXT,\"INDEX\" INTEGER NOT NULL ,\"VERSION\" TEXT,\"BOOK_NAME\" TEXT,\"NAME_TYPE\" TEXT,\"HAS_AUDIO\" INTEGER NOT NULL ,\"HAS_AUDIO_TIME\" INTEGER NOT NULL ,\"EXTERNAL_LINK\" TEXT,\"LANGUAGE_GROUP_ID\" TEXT,\"DIRECTORY_NAME\" TEXT,\"LANGUAGE_INFO\" TEXT,\"LANGUAGE_GROUP\" TEXT,\"FIRST_AUDIO_TIME\" TEXT,\"NUMBER\" INTEGER NOT NULL ,\"UPDATA\" INTEGER NOT NULL ,\"UP_VERSION\" TEXT,\"FONTS\" TEXT,\"AUDIOS\" INTEGER NOT NULL );");
    }
    /**
     * With ifExists false, dropping a table that does not exist raises an SQL error.
     */
    public static void dropTable(Database database, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NAME_BEAN\"";
        database.execSQL(sql);
    }

    /**
     * Binds positions 1 to 23 in CREATE TABLE column order. Nullable fields are bound only when
     * non-null. clearBindings first resets every position to NULL, so a reused statement does not
     * keep a value left over from the previous entity. A null newid leaves position 1 NULL, and
     * SQLite then assigns the next key on insert.
     */
    @Override
    public final void bindValues(SQLiteStatement statement, NameBean entity) {
        statement.clearBindings();
        Long newid = entity.getNewid();
        if (newid != null) {
            statement.bindLong(1, newid);
        }

        String id = entity.getId();
        if (id != null) {
            statement.bindString(2, id);
        }

        String versionName = entity.getVersionName();
        if (versionName != null) {
            statement.bindString(3, versionName);
        }

        String shortname = entity.getShortname();
        if (shortname != null) {
            statement.bindString(4, shortname);
        }

        String copyright = entity.getCopyright();
        if (copyright != null) {
            statement.bindString(5, copyright);
        }

        String language = entity.getLanguage();
        if (language != null) {
            statement.bindString(6, language);
        }

        // int and boolean getters are bound unconditionally, matching the NOT NULL columns.
        statement.bindLong(7, entity.getIndex());
        String version = entity.getVersion();
        if (version != null) {
            statement.bindString(8, version);
        }

        String bookName = entity.getBookName();
        if (bookName != null) {
            statement.bindString(9, bookName);
        }

        String nameType = entity.getNameType();
        if (nameType != null) {
            statement.bindString(10, nameType);
        }

        // Booleans are stored as 1 or 0; readEntity turns any non-zero value back into true.
        statement.bindLong(11, entity.getHasAudio() ? 1L : 0L);
        statement.bindLong(12, entity.getHasAudioTime() ? 1L : 0L);
        String externalLink = entity.getExternalLink();
        if (externalLink != null) {
            statement.bindString(13, externalLink);
        }

        String languageGroupId = entity.getLanguageGroupId();
        if (languageGroupId != null) {
            statement.bindString(14, languageGroupId);
        }

        String directoryName = entity.getDirectoryName();
        if (directoryName != null) {
            statement.bindString(15, directoryName);
        }

        String languageInfo = entity.getLanguageInfo();
        if (languageInfo != null) {
            statement.bindString(16, languageInfo);
        }

        String languageGroup = entity.getLanguageGroup();
        if (languageGroup != null) {
            statement.bindString(17, languageGroup);
        }

        String firstAudioTime = entity.getFirstAudioTime();
        if (firstAudioTime != null) {
            statement.bindString(18, firstAudioTime);
        }

        statement.bindLong(19, entity.getNumber());
        statement.bindLong(20, entity.getUpdata() ? 1L : 0L);
        String upVersion = entity.getUpVersion();
        if (upVersion != null) {
            statement.bindString(21, upVersion);
        }

        String fonts = entity.getFonts();
        if (fonts != null) {
            statement.bindString(22, fonts);
        }

        statement.bindLong(23, entity.getAudios());
    }

    /**
     * Does the same binding as the SQLiteStatement overload, but through greenDAO's Database
     * wrapper. Any change to one overload has to be made to the other.
     */
    @Override
    public final void bindValues(DatabaseStatement statement, NameBean entity) {
        statement.clearBindings();
        Long newid = entity.getNewid();
        if (newid != null) {
            statement.bindLong(1, newid);
        }

        String id = entity.getId();
        if (id != null) {
            statement.bindString(2, id);
        }

        String versionName = entity.getVersionName();
        if (versionName != null) {
            statement.bindString(3, versionName);
        }

        String shortname = entity.getShortname();
        if (shortname != null) {
            statement.bindString(4, shortname);
        }

        String copyright = entity.getCopyright();
        if (copyright != null) {
            statement.bindString(5, copyright);
        }

        String language = entity.getLanguage();
        if (language != null) {
            statement.bindString(6, language);
        }

        statement.bindLong(7, entity.getIndex());
        String version = entity.getVersion();
        if (version != null) {
            statement.bindString(8, version);
        }

        String bookName = entity.getBookName();
        if (bookName != null) {
            statement.bindString(9, bookName);
        }

        String nameType = entity.getNameType();
        if (nameType != null) {
            statement.bindString(10, nameType);
        }

        statement.bindLong(11, entity.getHasAudio() ? 1L : 0L);
        statement.bindLong(12, entity.getHasAudioTime() ? 1L : 0L);
        String externalLink = entity.getExternalLink();
        if (externalLink != null) {
            statement.bindString(13, externalLink);
        }

        String languageGroupId = entity.getLanguageGroupId();
        if (languageGroupId != null) {
            statement.bindString(14, languageGroupId);
        }

        String directoryName = entity.getDirectoryName();
        if (directoryName != null) {
            statement.bindString(15, directoryName);
        }

        String languageInfo = entity.getLanguageInfo();
        if (languageInfo != null) {
            statement.bindString(16, languageInfo);
        }

        String languageGroup = entity.getLanguageGroup();
        if (languageGroup != null) {
            statement.bindString(17, languageGroup);
        }

        String firstAudioTime = entity.getFirstAudioTime();
        if (firstAudioTime != null) {
            statement.bindString(18, firstAudioTime);
        }

        statement.bindLong(19, entity.getNumber());
        statement.bindLong(20, entity.getUpdata() ? 1L : 0L);
        String upVersion = entity.getUpVersion();
        if (upVersion != null) {
            statement.bindString(21, upVersion);
        }

        String fonts = entity.getFonts();
        if (fonts != null) {
            statement.bindString(22, fonts);
        }

        statement.bindLong(23, entity.getAudios());
    }

    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(NameBean entity) {
        return entity != null ? entity.getNewid() : null;
    }

    /**
     * entity must not be null. A null newid means the row has not been stored yet.
     */
    @Override
    public boolean hasKey(NameBean entity) {
        return entity.getNewid() != null;
    }

    /**
     * Returning true tells the base class these entities may be updated in place.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * offset is the cursor column that holds _id. A row whose columns begin at offset 3, for
     * example, reads versionName from column 5. Key and text columns are checked with isNull so a
     * stored NULL becomes Java null. The int and boolean columns are read directly and rely on
     * their NOT NULL constraint.
     */
    @Override
    public NameBean readEntity(Cursor cursor, int offset) {
        Long newid = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        String id = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        String versionName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        String shortname = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        String copyright = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        String language = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        int index = cursor.getInt(offset + 6);
        String version = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        String bookName = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        String nameType = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        // getShort != 0 maps a stored 1 to true and 0 to false.
        boolean hasAudio = cursor.getShort(offset + 10) != 0;
        boolean hasAudioTime = cursor.getShort(offset + 11) != 0;
        String externalLink = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        String languageGroupId = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        String directoryName = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        String languageInfo = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        String languageGroup = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        String firstAudioTime = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        int number = cursor.getInt(offset + 18);
        boolean updata = cursor.getShort(offset + 19) != 0;
        String upVersion = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
        String fonts = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
        int audios = cursor.getInt(offset + 22);
        // Arguments follow CREATE TABLE column order. Many neighbouring arguments are Strings, so
        // swapping two of them would still compile and would silently exchange field values.
        NameBean entity = new NameBean(newid, id, versionName, shortname, copyright, language, index, version, bookName, nameType, hasAudio, hasAudioTime, externalLink, languageGroupId, directoryName, languageInfo, languageGroup, firstAudioTime, number, updata, upVersion, fonts, audios);
        return entity;
    }

    /**
     * Refills an existing entity in place instead of creating a new one, using the same offsets as
     * the other readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, NameBean entity, int offset) {
        entity.setNewid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersionName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShortname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCopyright(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLanguage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIndex(cursor.getInt(offset + 6));
        entity.setVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBookName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNameType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHasAudio(cursor.getShort(offset + 10) != 0);
        entity.setHasAudioTime(cursor.getShort(offset + 11) != 0);
        entity.setExternalLink(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLanguageGroupId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDirectoryName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLanguageInfo(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLanguageGroup(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFirstAudioTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNumber(cursor.getInt(offset + 18));
        entity.setUpdata(cursor.getShort(offset + 19) != 0);
        entity.setUpVersion(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFonts(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAudios(cursor.getInt(offset + 22));
    }

    /**
     * Reads only the key column at offset, without building an entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * In an INTEGER PRIMARY KEY table the insert's rowId is the _id value, so it is copied into
     * newid. An entity inserted with a null newid that gets rowId 7 comes back with newid 7, and a
     * later update can then find its row.
     */
    @Override
    public final Long updateKeyAfterInsert(NameBean entity, long rowId) {
        entity.setNewid(rowId);
        return rowId;
    }

    /**
     * Column metadata for building queries. Each first argument is the ordinal, which equals the
     * cursor offset in readEntity and is one less than the bind position. Only Newid is flagged as
     * primary key, and it maps to _id.
     */
    public static class Properties {
        public static final Property Newid = new Property(0, Long.class, "newid", true, "_id");
        public static final Property Id = new Property(1, String.class, "id", false, "ID");
        public static final Property VersionName = new Property(2, String.class, "versionName", false, "VERSION_NAME");
        public static final Property Shortname = new Property(3, String.class, "shortname", false, "SHORTNAME");
        public static final Property Copyright = new Property(4, String.class, "copyright", false, "COPYRIGHT");
        public static final Property Language = new Property(5, String.class, "language", false, "LANGUAGE");
        /**
         * Integer.TYPE and Boolean.TYPE mark primitive fields, matching the NOT NULL columns.
         */
        public static final Property Index = new Property(6, Integer.TYPE, "index", false, "INDEX");
        public static final Property Version = new Property(7, String.class, "version", false, "VERSION");
        public static final Property BookName = new Property(8, String.class, "bookName", false, "BOOK_NAME");
        public static final Property NameType = new Property(9, String.class, "nameType", false, "NAME_TYPE");
        public static final Property HasAudio = new Property(10, Boolean.TYPE, "hasAudio", false, "HAS_AUDIO");
        public static final Property HasAudioTime = new Property(11, Boolean.TYPE, "hasAudioTime", false, "HAS_AUDIO_TIME");
        public static final Property ExternalLink = new Property(12, String.class, "externalLink", false, "EXTERNAL_LINK");
        public static final Property LanguageGroupId = new Property(13, String.class, "languageGroupId", false, "LANGUAGE_GROUP_ID");
        public static final Property DirectoryName = new Property(14, String.class, "directoryName", false, "DIRECTORY_NAME");
        public static final Property LanguageInfo = new Property(15, String.class, "languageInfo", false, "LANGUAGE_INFO");
        public static final Property LanguageGroup = new Property(16, String.class, "languageGroup", false, "LANGUAGE_GROUP");
        public static final Property FirstAudioTime = new Property(17, String.class, "firstAudioTime", false, "FIRST_AUDIO_TIME");
        public static final Property Number = new Property(18, Integer.TYPE, "number", false, "NUMBER");
        public static final Property Updata = new Property(19, Boolean.TYPE, "updata", false, "UPDATA");
        public static final Property UpVersion = new Property(20, String.class, "upVersion", false, "UP_VERSION");
        public static final Property Fonts = new Property(21, String.class, "fonts", false, "FONTS");
        public static final Property Audios = new Property(22, Integer.TYPE, "audios", false, "AUDIOS");
    }
}
