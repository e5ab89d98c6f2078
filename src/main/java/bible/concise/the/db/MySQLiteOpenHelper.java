/*
 * Open helper for the greenDAO schema whose only custom step is the upgrade path. When the stored
 * schema version differs from the current one, onUpgrade passes the listed DAO classes to
 * MigrationHelper.migrate along with callbacks that create or drop every table through DaoMaster.
 */
package bible.concise.the.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galtator.greendao.gen.AudioVersionBeanDao;
import com.galtator.greendao.gen.BiblenameBeanDao;
import com.galtator.greendao.gen.BookListBeanDao;
import com.galtator.greendao.gen.DbBookTextDao;
import com.galtator.greendao.gen.FontbeanDao;
import com.galtator.greendao.gen.LangDataBeanDao;
import com.galtator.greendao.gen.LoginBeanDao;
import com.galtator.greendao.gen.NameBeanDao;
import com.galtator.greendao.gen.PadreadBeanDao;
import com.galtator.greendao.gen.PhotosizeBeanDao;
import com.galtator.greendao.gen.TextSizeBeanDao;

import helper.MigrationHelper;

import org.greenrobot.greendao.database.Database;

import app.database.DaoMaster;

public class MySQLiteOpenHelper extends DaoMaster.BaseOpenHelper {

    /**
     * Construction only passes context, database name and cursor factory through to
     * DaoMaster.BaseOpenHelper.
     */
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    //这个方法是在版本变化之后调用的
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The callbacks forward the ifNotExists and ifExists flags unchanged, so whether tables
        // are created or dropped conditionally is decided by the migration.
        MigrationHelper.migrate(db, new MigrationHelper.TableListener() {
                    @Override
                    public void onCreateAllTables(Database db, boolean ifNotExists) {
                        DaoMaster.createAllTables(db, ifNotExists);
                    }

                    @Override
                    public void onDropAllTables(Database db, boolean ifExists) {
                        DaoMaster.dropAllTables(db, ifExists);
                    }
                },AudioVersionBeanDao.class, BiblenameBeanDao.class,BookListBeanDao.class,DbBookTextDao.class,FontbeanDao.class,
                LangDataBeanDao.class,LoginBeanDao.class,LoginBeanDao.class,NameBeanDao.class,PadreadBeanDao.class,PhotosizeBeanDao.class,
                TextSizeBeanDao.class);
    }
}
