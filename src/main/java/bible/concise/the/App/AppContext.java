/*
 * Wires process-wide services once, in onCreate: the network provider, crash handler, backend URLs
 * and credentials in Api, the audio player with a 256 MiB cache, and analytics. Player stage
 * changes are rebroadcast on the EventBus as PlayBean events, and a GreenDao session over bible.db
 * is opened lazily on first request. Static fields expose the context, session and analytics
 * handles to the rest of the app.
 */
package bible.concise.the.App;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import app.database.DaoMaster;
import app.database.DaoSession;

import bible.concise.the.bean.PlayBean;
import bible.concise.the.db.GreenDaoContext;
import bible.concise.the.db.MySQLiteOpenHelper;
import bible.concise.the.utils.CrashHandler;

import com.concise.mvp.net.NetError;
import com.concise.mvp.net.NetProvider;
import com.concise.mvp.net.RequestHandler;
import com.concise.mvp.net.XApi;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.lzx.starrysky.GlobalPlaybackStageListener;
import com.lzx.starrysky.StarrySkyInstall;
import com.lzx.starrysky.manager.PlaybackStage;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public class AppContext  extends Application {
    public static long lastClickTime;
    /**
     * Null until onCreate runs; getContext, initGreenDao and the analytics thread all read it.
     */
    private static Context context;
    public static int titleHeight =52;
    public static DaoSession daoSession;
    public static String googleId;
    public static FirebaseAnalytics mFirebaseAnalytics;
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so every step below, including the analytics thread, can use the context.
        context = this;
        // The provider must be registered before any Api call builds a Retrofit instance through
        // XApi.
        setnewwork();
        CrashHandler.getInstance().init(this);
        // Base URLs must be set before the first Api.getRegister call, which caches a service
        // built from apibaseurl.
        Api.apibaseurl = "https://app-backend.example/api/client/";
        Api.apibaseurls = "https://app-backend.example/";
        Api.apibasebook = "https://app-backend.example/books/";
        Api.token = "Basic YOUR_API_CREDENTIALS";
        Api.photoUrl = "https://media-storage.example/photo/";
        Api.imageUrl = "https://media-storage.example/drawing/";
        // With -Dconcise.backend=<base URL ending in "/"> every base URL points at that server.
        String backend = System.getProperty("concise.backend");
        // The property value is prefixed verbatim, so it needs a trailing slash: a value B/ yields
        // apibaseurl B/api/client/ and photoUrl B/photo/. The token is left unchanged.
        if (backend != null) {
            Api.apibaseurl = backend + "api/client/";
            Api.apibaseurls = backend;
            Api.apibasebook = backend + "books/";
            Api.photoUrl = backend + "photo/";
            Api.imageUrl = backend + "drawing/";
        }
        //播放器初始化
        StarrySkyInstall.init(this)
                .setDebug(true)
                .setOpenCache(true)
                .setAutoManagerFocus(false)
                .setNotificationSwitch(true)
                .setCacheMaxBytes(256 * 1024 * 1024)
                .connService(false)
                .setGlobalPlaybackStageListener(new GlobalPlaybackStageListener() {
                    @Override
                    public void onPlaybackStageChange(@NonNull PlaybackStage attachment) {
                        // Maps player stages to PlayBean codes posted with source appContext:
                        // PLAYING gives 968, PAUSE 967, SWITCH 966; any other stage posts nothing.
                        switch (attachment.getStage()) {
                            case "PLAYING":
                                EventBus.getDefault().post(new PlayBean(968,"appContext"));
                                break;
                            case "PAUSE":
                                EventBus.getDefault().post(new PlayBean(967,"appContext"));
                                break;
                            case "SWITCH":
                                EventBus.getDefault().post(new PlayBean(966,"appContext"));
                                break;
                        }
                    }
                })
                .apply();
        // Any exception during analytics setup is swallowed, which can leave mFirebaseAnalytics
        // null and googleId unset.
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            // The worker thread only starts the request for the app instance id; googleId is
            // filled later by the success callback and stays null until then or on failure.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FirebaseAnalytics
                            .getInstance(context)
                            .getAppInstanceId()
                            .addOnSuccessListener(new OnSuccessListener<String>() {
                        @Override
                        public void onSuccess(String s) {
                            googleId = s;
                        }
                    });
                }
            }).start();

        } catch (Exception e) {

        }
    }

    public static FirebaseAnalytics getAnalytics() {
        return mFirebaseAnalytics;
    }
    public static Context getContext() {
        return context;
    }



    /**
     * Opens the database on the first call, on whichever thread calls, and returns the stored
     * session afterwards.
     */
    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            initGreenDao();
        }
        return daoSession;
    }

    /**
     * Needs context set by onCreate; each call opens bible.db through the helper and replaces
     * daoSession with a fresh session.
     */
    public static void initGreenDao() {
        GreenDaoContext greenDaoContext = new GreenDaoContext(context);
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(greenDaoContext, "bible.db", null);
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(writableDatabase);
        daoSession = daoMaster.newSession();
    }
    public void setnewwork() {
        // The provider returns zero for both timeouts, null for the cookie jar and request
        // handler, an empty interceptor array, false for logging, error handling and progress
        // dispatch, and leaves the HTTPS builder untouched.
        XApi.registerProvider(new NetProvider() {

            /**
             * 配置请求超时时长
             */
            @Override
            public long configConnectTimeoutMills() {
                return 0;
            }

            @Override
            public long configReadTimeoutMills() {
                return 0;
            }

            @Override
            public CookieJar configCookie() {
                return null;
            }
            /**
             * 配置log开关
             */
            @Override
            public boolean configLogEnable() {
                return false;
            }

            /**
             * 设置统一的请求处理器
             */
            @Override
            public RequestHandler configHandler() {
                return null;
            }

            /**
             * 添加统一拦截器
             */
            @Override
            public Interceptor[] configInterceptors() {
                return new Interceptor[0];
            }

            /**
             * 统一处理异常
             *
             * @param e 异常
             */
            @Override
            public boolean handleError(NetError e) {
                return false;
            }

            /**
             * 配置https
             */
            @Override
            public void configHttps(OkHttpClient.Builder builder) {

            }

            /**
             * 设置进度回调
             */
            @Override
            public boolean dispatchProgressEnable() {
                return false;
            }

        });
    }
}
