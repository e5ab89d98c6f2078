/*
 * Checks FontActivity in two states. With every setting removed, it finishes during creation. Once
 * the backend's version names are stored and a version is chosen, it stores that version's font
 * list and then finishes. The first half must run before BOOKVERSION is set, because the second
 * half depends on it.
 */
package bible.concise.the.ui.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.BackendApp;
import bible.concise.the.MainLooper;
import bible.concise.the.bean.BooknameBean;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.db.AlldataHelper;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** FontActivity through FontPresent, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class FontActivityTest {

    static void waitFor(BooleanSupplier done) {
        MainLooper.await(done, 1000, Duration.ZERO);
    }

    @Test
    public void closesWithNoVersionChosenAndKeepsTheFontsOfTheVersionInUse() throws IOException {
        AppContext.daoSession = null;
        Context app = AppContext.getContext();
        // a fresh install: no version chosen yet, and the screen closes
        AppConfig.getAppConfig(app).removrConfig();
        // isFinishing right after setup shows that the close happens during creation, with nothing
        // to wait for.
        assertTrue(Robolectric.buildActivity(FontActivity.class).setup().get().isFinishing());

        // Storing the backend's version names lets the activity find an entry for the version set
        // on the next line.
        AlldataHelper.InsertNamebean(JSON.parseObject(Api.getRegister().getBiblename(Api.token).execute().body().string(), BooknameBean.class).getData());
        AppConfig.getAppConfig(app).setConfig(User.BOOKVERSION, "World English Bible");

        FontActivity activity = Robolectric.buildActivity(FontActivity.class).setup().get();
        // The activity finishing is the signal that the font list has been written, so the reads
        // below are not racing it.
        waitFor(activity::isFinishing);
        List<Fontbean> fonts = AlldataHelper.GetFontList("1");
        assertEquals(1, fonts.size());
        assertEquals("DejaVuSerif", fonts.get(0).getName());
        // The path keeps a doubled slash after the cache directory, and the string must match
        // exactly.
        assertEquals(app.getExternalCacheDir() + "//ConciseBible/font/DejaVuSerif.ttf", fonts.get(0).getPath());
        // The font is listed but not yet downloaded.
        assertFalse(fonts.get(0).getDownload());
    }
}
