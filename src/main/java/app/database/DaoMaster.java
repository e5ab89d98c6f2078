/*
 * Sets up the SQLite schema of sixteen entity tables and hands out sessions over it. An open
 * helper creates every table the first time the database file is opened. Its development form
 * rebuilds them all from scratch on any version change. The master stores one config per DAO class
 * in a shared map, and each session built from it copies those configs for its own use.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galtator.greendao.gen.AudioVersionBeanDao;
import com.galtator.greendao.gen.BiblenameBeanDao;
import com.galtator.greendao.gen.BookListBeanDao;
import com.galtator.greendao.gen.DbBookTextDao;
import com.galtator.greendao.gen.FontbeanDao;
import com.galtator.greendao.gen.LangBeanDao;
import com.galtator.greendao.gen.LangDataBeanDao;
import com.galtator.greendao.gen.LoginBeanDao;
import com.galtator.greendao.gen.NameBeanDao;
import com.galtator.greendao.gen.NewReadBeanDao;
import com.galtator.greendao.gen.NowTextBeanDao;
import com.galtator.greendao.gen.PadreadBeanDao;
import com.galtator.greendao.gen.PhotosizeBeanDao;
import com.galtator.greendao.gen.ReadBeanDao;
import com.galtator.greendao.gen.ReadTextBeanDao;
import com.galtator.greendao.gen.TextSizeBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 35): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers record this number in the database file; a file holding a lower number
     * sends the next open through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 35;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite throws for a table that already exists; with true, an
        // existing table and its rows are left alone.
        AudioVersionBeanDao.createTable(db, ifNotExists);
        BiblenameBeanDao.createTable(db, ifNotExists);
        BookListBeanDao.createTable(db, ifNotExists);
        DbBookTextDao.createTable(db, ifNotExists);
        FontbeanDao.createTable(db, ifNotExists);
        LangBeanDao.createTable(db, ifNotExists);
        LangDataBeanDao.createTable(db, ifNotExists);
        LoginBeanDao.createTable(db, ifNotExists);
        NameBeanDao.createTable(db, ifNotExists);
        NewReadBeanDao.createTable(db, ifNotExists);
        NowTextBeanDao.createTable(db, ifNotExists);
        PadreadBeanDao.createTable(db, ifNotExists);
        PhotosizeBeanDao.createTable(db, ifNotExists);
        ReadBeanDao.createTable(db, ifNotExists);
        ReadTextBeanDao.createTable(db, ifNotExists);
        TextSizeBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table missing from an older schema is skipped instead of raising
        // an error, so this can run against any earlier layout.
        AudioVersionBeanDao.dropTable(db, ifExists);
        BiblenameBeanDao.dropTable(db, ifExists);
        BookListBeanDao.dropTable(db, ifExists);
        DbBookTextDao.dropTable(db, ifExists);
        FontbeanDao.dropTable(db, ifExists);
        LangBeanDao.dropTable(db, ifExists);
        LangDataBeanDao.dropTable(db, ifExists);
        LoginBeanDao.dropTable(db, ifExists);
        NameBeanDao.dropTable(db, ifExists);
        NewReadBeanDao.dropTable(db, ifExists);
        NowTextBeanDao.dropTable(db, ifExists);
        PadreadBeanDao.dropTable(db, ifExists);
        PhotosizeBeanDao.dropTable(db, ifExists);
        ReadBeanDao.dropTable(db, ifExists);
        ReadTextBeanDao.dropTable(db, ifExists);
        TextSizeBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * Both constructors pin the version to SCHEMA_VERSION, so every helper opens the file with the
     * version the master was built for.
     */
    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
        public BaseOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Runs only when the database file is new, so creating without IF NOT EXISTS cannot
         * collide with existing tables.
         */
        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all existing database tables when upgrading. */
    public static class DevOpenHelper extends BaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Every version change, for example 34 to 35, takes the same path, so rows in these tables
         * do not survive an upgrade.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The message is built but never logged.
            StringBuilder sb = new StringBuilder();
                            sb.append("Upgrading schema from version ").append(oldVersion).append(" to ").append(newVersion)
                            .append(" by dropping all tables");
            // The drop must come first so the onCreate call below, which creates without IF NOT
            // EXISTS, finds no table left to collide with.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Opens the named database for writing through DevOpenHelper, so calling this after a version
     * bump wipes stored data.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    /**
     * Builds a DaoConfig for each DAO class and stores it in daoConfigMap, keyed by that class;
     * DaoSession looks up these exact keys, so a new DAO must be registered here too.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AudioVersionBeanDao.class);
        registerDaoClass(BiblenameBeanDao.class);
        registerDaoClass(BookListBeanDao.class);
        registerDaoClass(DbBookTextDao.class);
        registerDaoClass(FontbeanDao.class);
        registerDaoClass(LangBeanDao.class);
        registerDaoClass(LangDataBeanDao.class);
        registerDaoClass(LoginBeanDao.class);
        registerDaoClass(NameBeanDao.class);
        registerDaoClass(NewReadBeanDao.class);
        registerDaoClass(NowTextBeanDao.class);
        registerDaoClass(PadreadBeanDao.class);
        registerDaoClass(PhotosizeBeanDao.class);
        registerDaoClass(ReadBeanDao.class);
        registerDaoClass(ReadTextBeanDao.class);
        registerDaoClass(TextSizeBeanDao.class);
    }
    
    /**
     * Entities loaded through this session are cached by primary key, so two loads of the same row
     * return the same object until the cache is cleared.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
