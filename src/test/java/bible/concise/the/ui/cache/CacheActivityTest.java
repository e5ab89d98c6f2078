/*
 * Drives the offline-cache screen from start to finish. It first resets the database session and
 * stores the backend's language list. It then starts CacheActivity through launch() from a plain
 * activity, waits for the two server versions to fill the list, and taps the first row's download
 * icon. After checking the eighteen stored text parts and the book list, it taps the picture
 * button and counts the images written under external storage. Each step uses views or data that
 * the step before produced, so the order cannot be changed.
 */
package bible.concise.the.ui.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.BackendApp;
import bible.concise.the.MainLooper;
import bible.concise.the.R;
import bible.concise.the.bean.DbBookText;
import bible.concise.the.bean.LangDataBean;
import bible.concise.the.db.AlldataHelper;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The offline-cache screen, started through its launch(), against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class CacheActivityTest {

    /**
     * Every wait in the test goes through this helper, so the arguments passed to MainLooper.await
     * here apply to all of them at once.
     */
    static void waitFor(BooleanSupplier done) {
        MainLooper.await(done, 2000, Duration.ZERO);
    }

    @Test
    public void downloadsAVersionsTextAndThePictureSet() throws IOException {
        // The session is a static that outlives each test's application; nulling it keeps a
        // session opened by an earlier test from being reused.
        AppContext.daoSession = null;
        Context app = AppContext.getContext();
        // Selects language "1" among the rows stored next, so the screen opens with a language
        // already chosen.
        AppConfig.getAppConfig(app).setConfig(User.NEWLANGUAGE, "1");
        // The language list is the "data" field of the backend's answer, parsed into LangDataBean
        // rows and stored as the app would have them after its first start.
        AlldataHelper.InsertLang(JSON.parseArray(JSON.parseObject(Api.getRegister().getLangData(Api.token, "app").execute().body().string())
                .getString("data"), LangDataBean.class));

        // A plain activity acts as the caller, so launch() is exercised through the intent it
        // starts rather than by building CacheActivity directly.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CacheActivity.launch(from, "Offline");
        // CacheActivity is built from the intent launch() started, so the "Offline" title it
        // carries is what reaches tv_bar_context.
        CacheActivity cache = Robolectric.buildActivity(CacheActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("Offline", cache.tv_bar_context.getText().toString());

        // the versions come from the server; tapping one's download icon fetches its 18 parts
        RecyclerView versions = cache.rc_cache;
        // Two items means the server's version list has arrived and been bound to the adapter.
        waitFor(() -> versions.getAdapter().getItemCount() == 2);
        // Without a measure and layout pass the RecyclerView binds no rows and getChildAt(0)
        // returns null; 1080 by 1920 gives it room for both versions.
        versions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        versions.layout(0, 0, 1080, 1920);
        View row = versions.getChildAt(0);
        assertEquals("World English Bible", ((TextView) row.findViewById(R.id.tv_cachename)).getText().toString());
        // Only ACTION_DOWN is sent, with no ACTION_UP, so the download starts on the press itself;
        // the 0,0 coordinates are inside the icon's own bounds.
        row.findViewById(R.id.tv_cachedown).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        waitFor(() -> AlldataHelper.getBookText("World English Bible").size() == 18);
        List<DbBookText> parts = AlldataHelper.getBookText("World English Bible");
        // Positions are strings counted from "0", so the eighteenth part, at index 17, holds "17".
        assertEquals("17", parts.get(17).getPostion());
        assertTrue(parts.get(1).getText().contains("In the beginning, God created the heavens and the earth."));
        // sections are joined by a paragraph record
        assertTrue(parts.get(1).getText().contains("\"content\": \"<p>\""));
        assertTrue(AlldataHelper.getBookList("World English Bible").size() > 0);

        // the picture set: each chapter photo and each drawing, into the hidden pictures folder
        cache.tv_photoDown.performClick();
        // The button counts as done only when it is visible again and reads "Downloaded"; the text
        // alone is not enough.
        waitFor(() -> cache.tv_photoDown.getVisibility() == View.VISIBLE && "Downloaded".contentEquals(cache.tv_photoDown.getText()));
        File folder = new File(Environment.getExternalStorageDirectory(), "ConciseBible/.images");
        assertTrue(new File(folder, "00-04.jpg").length() > 0);
        assertTrue(new File(folder, "16-02.jpg").length() > 0);
        assertTrue(new File(folder, "tree.png").length() > 0);
        // The folder holds exactly 31 files, and the three checked above are among them.
        assertEquals(31, folder.list().length);
    }
}
