/*
 * Holds one DAO per entity type for a single unit of work against the database that DaoMaster
 * opened. Its constructor takes the master's config map and makes a private copy of each of the
 * sixteen configs, each with an identity scope of the requested type. It then builds a DAO on each
 * copy and registers that DAO under its entity class. Because the configs are copies, entity
 * caches are separate per session, and clearAllIdentityScopes empties only this session's caches.
 */
package app.database;

import bible.concise.the.bean.AudioVersionBean;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.DbBookText;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.LangBean;
import bible.concise.the.bean.LangDataBean;
import bible.concise.the.bean.LoginBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.NewReadBean;
import bible.concise.the.bean.NowTextBean;
import bible.concise.the.bean.PadreadBean;
import bible.concise.the.bean.PhotosizeBean;
import bible.concise.the.bean.ReadBean;
import bible.concise.the.bean.ReadTextBean;
import bible.concise.the.bean.TextSizeBean;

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

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each carries this session's identity scope,
     * which the matching DAO reads from and clearAllIdentityScopes resets.
     */
    private final DaoConfig audioVersionBeanConfig;
    private final DaoConfig biblenameBeanConfig;
    private final DaoConfig bookListBeanConfig;
    private final DaoConfig dbBookTextConfig;
    private final DaoConfig fontbeanConfig;
    private final DaoConfig langBeanConfig;
    private final DaoConfig langDataBeanConfig;
    private final DaoConfig loginBeanConfig;
    private final DaoConfig nameBeanConfig;
    private final DaoConfig newReadBeanConfig;
    private final DaoConfig nowTextBeanConfig;
    private final DaoConfig padreadBeanConfig;
    private final DaoConfig photosizeBeanConfig;
    private final DaoConfig readBeanConfig;
    private final DaoConfig readTextBeanConfig;
    private final DaoConfig textSizeBeanConfig;

    /**
     * Built once in the constructor from the configs above and never replaced, so each getter
     * returns the same instance for the session's lifetime.
     */
    private final AudioVersionBeanDao audioVersionBeanDao;
    private final BiblenameBeanDao biblenameBeanDao;
    private final BookListBeanDao bookListBeanDao;
    private final DbBookTextDao dbBookTextDao;
    private final FontbeanDao fontbeanDao;
    private final LangBeanDao langBeanDao;
    private final LangDataBeanDao langDataBeanDao;
    private final LoginBeanDao loginBeanDao;
    private final NameBeanDao nameBeanDao;
    private final NewReadBeanDao newReadBeanDao;
    private final NowTextBeanDao nowTextBeanDao;
    private final PadreadBeanDao padreadBeanDao;
    private final PhotosizeBeanDao photosizeBeanDao;
    private final ReadBeanDao readBeanDao;
    private final ReadTextBeanDao readTextBeanDao;
    private final TextSizeBeanDao textSizeBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the sixteen DAO classes, as DaoMaster's
     * constructor provides; a missing key makes get return null and the clone call throw
     * NullPointerException, so the session is never built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass keeps db, and its generic entity methods dispatch through the DAOs
        // registered at the end of this constructor.
        super(db);

        // Cloning keeps caches apart: without it, every session from the same master would share
        // one config and so one identity scope. initIdentityScope then attaches a cache of the
        // given type, keyed by primary key under IdentityScopeType.Session, or none at all under
        // IdentityScopeType.None.
        audioVersionBeanConfig = daoConfigMap.get(AudioVersionBeanDao.class).clone();
        audioVersionBeanConfig.initIdentityScope(type);

        biblenameBeanConfig = daoConfigMap.get(BiblenameBeanDao.class).clone();
        biblenameBeanConfig.initIdentityScope(type);

        bookListBeanConfig = daoConfigMap.get(BookListBeanDao.class).clone();
        bookListBeanConfig.initIdentityScope(type);

        dbBookTextConfig = daoConfigMap.get(DbBookTextDao.class).clone();
        dbBookTextConfig.initIdentityScope(type);

        fontbeanConfig = daoConfigMap.get(FontbeanDao.class).clone();
        fontbeanConfig.initIdentityScope(type);

        langBeanConfig = daoConfigMap.get(LangBeanDao.class).clone();
        langBeanConfig.initIdentityScope(type);

        langDataBeanConfig = daoConfigMap.get(LangDataBeanDao.class).clone();
        langDataBeanConfig.initIdentityScope(type);

        loginBeanConfig = daoConfigMap.get(LoginBeanDao.class).clone();
        loginBeanConfig.initIdentityScope(type);

        nameBeanConfig = daoConfigMap.get(NameBeanDao.class).clone();
        nameBeanConfig.initIdentityScope(type);

        newReadBeanConfig = daoConfigMap.get(NewReadBeanDao.class).clone();
        newReadBeanConfig.initIdentityScope(type);

        nowTextBeanConfig = daoConfigMap.get(NowTextBeanDao.class).clone();
        nowTextBeanConfig.initIdentityScope(type);

        padreadBeanConfig = daoConfigMap.get(PadreadBeanDao.class).clone();
        padreadBeanConfig.initIdentityScope(type);

        photosizeBeanConfig = daoConfigMap.get(PhotosizeBeanDao.class).clone();
        photosizeBeanConfig.initIdentityScope(type);

        readBeanConfig = daoConfigMap.get(ReadBeanDao.class).clone();
        readBeanConfig.initIdentityScope(type);

        readTextBeanConfig = daoConfigMap.get(ReadTextBeanDao.class).clone();
        readTextBeanConfig.initIdentityScope(type);

        textSizeBeanConfig = daoConfigMap.get(TextSizeBeanDao.class).clone();
        textSizeBeanConfig.initIdentityScope(type);

        // DAO creation follows all config setup, so each DAO starts with its identity scope
        // already in place; passing this hands the DAO a reference to the session that owns it.
        audioVersionBeanDao = new AudioVersionBeanDao(audioVersionBeanConfig, this);
        biblenameBeanDao = new BiblenameBeanDao(biblenameBeanConfig, this);
        bookListBeanDao = new BookListBeanDao(bookListBeanConfig, this);
        dbBookTextDao = new DbBookTextDao(dbBookTextConfig, this);
        fontbeanDao = new FontbeanDao(fontbeanConfig, this);
        langBeanDao = new LangBeanDao(langBeanConfig, this);
        langDataBeanDao = new LangDataBeanDao(langDataBeanConfig, this);
        loginBeanDao = new LoginBeanDao(loginBeanConfig, this);
        nameBeanDao = new NameBeanDao(nameBeanConfig, this);
        newReadBeanDao = new NewReadBeanDao(newReadBeanConfig, this);
        nowTextBeanDao = new NowTextBeanDao(nowTextBeanConfig, this);
        padreadBeanDao = new PadreadBeanDao(padreadBeanConfig, this);
        photosizeBeanDao = new PhotosizeBeanDao(photosizeBeanConfig, this);
        readBeanDao = new ReadBeanDao(readBeanConfig, this);
        readTextBeanDao = new ReadTextBeanDao(readTextBeanConfig, this);
        textSizeBeanDao = new TextSizeBeanDao(textSizeBeanConfig, this);

        // Registering by entity class lets the session's generic methods, given an entity object,
        // find the DAO for its class; an entity class left out here has no DAO in this session.
        registerDao(AudioVersionBean.class, audioVersionBeanDao);
        registerDao(BiblenameBean.class, biblenameBeanDao);
        registerDao(BookListBean.class, bookListBeanDao);
        registerDao(DbBookText.class, dbBookTextDao);
        registerDao(Fontbean.class, fontbeanDao);
        registerDao(LangBean.class, langBeanDao);
        registerDao(LangDataBean.class, langDataBeanDao);
        registerDao(LoginBean.class, loginBeanDao);
        registerDao(NameBean.class, nameBeanDao);
        registerDao(NewReadBean.class, newReadBeanDao);
        registerDao(NowTextBean.class, nowTextBeanDao);
        registerDao(PadreadBean.class, padreadBeanDao);
        registerDao(PhotosizeBean.class, photosizeBeanDao);
        registerDao(ReadBean.class, readBeanDao);
        registerDao(ReadTextBean.class, readTextBeanDao);
        registerDao(TextSizeBean.class, textSizeBeanDao);
    }
    
    /**
     * Empties the cache behind every DAO in this session, so later loads read rows from the
     * database again instead of returning objects already held; a config set up with
     * IdentityScopeType.None has no cache to empty.
     */
    public void clearAllIdentityScopes() {
        audioVersionBeanConfig.clearIdentityScope();
        biblenameBeanConfig.clearIdentityScope();
        bookListBeanConfig.clearIdentityScope();
        dbBookTextConfig.clearIdentityScope();
        fontbeanConfig.clearIdentityScope();
        langBeanConfig.clearIdentityScope();
        langDataBeanConfig.clearIdentityScope();
        loginBeanConfig.clearIdentityScope();
        nameBeanConfig.clearIdentityScope();
        newReadBeanConfig.clearIdentityScope();
        nowTextBeanConfig.clearIdentityScope();
        padreadBeanConfig.clearIdentityScope();
        photosizeBeanConfig.clearIdentityScope();
        readBeanConfig.clearIdentityScope();
        readTextBeanConfig.clearIdentityScope();
        textSizeBeanConfig.clearIdentityScope();
    }

    /**
     * Each getter below returns the DAO made in the constructor, so repeated calls share one
     * instance and one cache.
     */
    public AudioVersionBeanDao getAudioVersionBeanDao() {
        return audioVersionBeanDao;
    }

    public BiblenameBeanDao getBiblenameBeanDao() {
        return biblenameBeanDao;
    }

    public BookListBeanDao getBookListBeanDao() {
        return bookListBeanDao;
    }

    /**
     * Objects loaded through this DAO stay in the session's cache until clearAllIdentityScopes
     * runs or the session is discarded.
     */
    public DbBookTextDao getDbBookTextDao() {
        return dbBookTextDao;
    }

    public FontbeanDao getFontbeanDao() {
        return fontbeanDao;
    }

    public LangBeanDao getLangBeanDao() {
        return langBeanDao;
    }

    public LangDataBeanDao getLangDataBeanDao() {
        return langDataBeanDao;
    }

    public LoginBeanDao getLoginBeanDao() {
        return loginBeanDao;
    }

    public NameBeanDao getNameBeanDao() {
        return nameBeanDao;
    }

    public NewReadBeanDao getNewReadBeanDao() {
        return newReadBeanDao;
    }

    public NowTextBeanDao getNowTextBeanDao() {
        return nowTextBeanDao;
    }

    public PadreadBeanDao getPadreadBeanDao() {
        return padreadBeanDao;
    }

    public PhotosizeBeanDao getPhotosizeBeanDao() {
        return photosizeBeanDao;
    }

    public ReadBeanDao getReadBeanDao() {
        return readBeanDao;
    }

    public ReadTextBeanDao getReadTextBeanDao() {
        return readTextBeanDao;
    }

    /**
     * A new entity type needs a config field, a DAO field, the clone and scope setup, DAO
     * construction, registration, a clear call and a getter like this one, as well as its
     * registration in DaoMaster.
     */
    public TextSizeBeanDao getTextSizeBeanDao() {
        return textSizeBeanDao;
    }

}
