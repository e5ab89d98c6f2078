/*
 * Builds a database by hand at the schema version just below DaoMaster's, with a few rows, then
 * opens it through MySQLiteOpenHelper, which upgrades it. The checks show which tables keep their
 * rows: the font row, which lacks the newer column, survives with its values and a false showfont,
 * and the version row survives too. The verse and language tables come back empty, and the
 * photo-size table, never created in the old file, exists afterwards.
 */
package bible.concise.the.db;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;

import app.database.DaoMaster;
import app.database.DaoSession;

import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.LangBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.NowTextBean;

import com.galtator.greendao.gen.LangBeanDao;
import com.galtator.greendao.gen.NameBeanDao;
import com.galtator.greendao.gen.NowTextBeanDao;

import java.util.List;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MySQLiteOpenHelperTest {

    @Test
    public void upgradeKeepsTheListedTablesAndEmptiesTheOthers() {
        // The old file is created at this context's database path, so the helper, given the same
        // context and name, opens that file.
        GreenDaoContext context = new GreenDaoContext(RuntimeEnvironment.getApplication());
        // A database of the previous schema: FONTBEAN has no SHOWFONT column yet.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
        StandardDatabase oldDb = new StandardDatabase(old);
        // The table is written by hand because FontbeanDao would create the current layout, which
        // includes SHOWFONT.
        old.execSQL("CREATE TABLE \"FONTBEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"BOOKID\" TEXT,\"NAME\" TEXT,"
                + "\"URL\" TEXT,\"PATH\" TEXT,\"NUMBER\" INTEGER NOT NULL ,\"DOWNLOAD\" INTEGER NOT NULL )");
        old.execSQL("INSERT INTO \"FONTBEAN\" (\"BOOKID\",\"NAME\",\"URL\",\"NUMBER\",\"DOWNLOAD\") VALUES (?,?,?,?,?)",
                new Object[]{"v1", "Serif", "http://fonts/Serif.ttf", 2, 1});
        // false means no IF NOT EXISTS; the tables are new in this file.
        NameBeanDao.createTable(oldDb, false);
        NowTextBeanDao.createTable(oldDb, false);
        LangBeanDao.createTable(oldDb, false);
        DaoSession oldSession = new DaoMaster(oldDb).newSession();
        NameBean name = new NameBean();
        name.setVersionName("KJV");
        oldSession.getNameBeanDao().insert(name);
        // Empty beans are enough, since only whether a row survives the upgrade is checked.
        oldSession.getNowTextBeanDao().insert(new NowTextBean());
        oldSession.getLangBeanDao().insert(new LangBean());
        // A stored version one below the current schema makes getWritableDatabase run onUpgrade
        // rather than onCreate.
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        // The handle is closed so that the helper opens the file afresh and sees the lowered
        // version.
        old.close();

        SQLiteDatabase upgraded = new MySQLiteOpenHelper(context, "old.db", null).getWritableDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, upgraded.getVersion());
        DaoSession session = new DaoMaster(upgraded).newSession();

        List<Fontbean> fonts = session.getFontbeanDao().loadAll();
        assertEquals(1, fonts.size());
        assertEquals("Serif", fonts.get(0).getName());
        assertEquals(2, fonts.get(0).getNumber());
        assertTrue(fonts.get(0).getDownload());
        // The migrated row has no SHOWFONT value of its own, so it reads false.
        assertFalse(fonts.get(0).getShowfont());
        assertEquals("KJV", session.getNameBeanDao().loadAll().get(0).getVersionName());
        // Tables that onUpgrade does not list come back empty but usable.
        assertTrue(session.getNowTextBeanDao().loadAll().isEmpty());
        assertTrue(session.getLangBeanDao().loadAll().isEmpty());
        // A count of 0 without an error shows the upgrade created this table, which the old file
        // never had.
        assertEquals(0, session.getPhotosizeBeanDao().count());
        upgraded.close();
    }
}
