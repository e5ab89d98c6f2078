/*
 * Checks a font download through MyService. The font row is stored first, the service is created
 * and started, and an EventDownBean with the URL and target path is posted on EventBus. The test
 * collects every EventNumberBean progress number and polls until 100 arrives, then reloads the row
 * from the database and compares the written file byte for byte with the server's source file.
 */
package bible.concise.the.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
import bible.concise.the.App.AppContext;
import bible.concise.the.BackendApp;
import bible.concise.the.bean.EventDownBean;
import bible.concise.the.bean.EventNumberBean;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.db.AlldataHelper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** Font download (job 23): MyService fetches a chosen font from the backend and marks its row downloaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class MyServiceTest {
    /**
     * Progress numbers in the order they arrive; 100 is the last report the loop waits for.
     */
    private final List<Integer> progress = new ArrayList<>();
    private ServiceController<MyService> service;

    @Subscribe
    public void onProgress(EventNumberBean bean) {
        progress.add(bean.getNumber());
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        service.destroy();
    }

    /** Stores the font row as the reader's font list does, asks MyService for it and waits for the last report. */
    private Fontbean download(String url, File path) throws InterruptedException {
        // The parent directories are created so that the service can write the file at this path.
        path.getParentFile().mkdirs();
        // The stored URL and path are the same strings posted below, and the row starts with
        // download false, so a true afterwards shows the service set it.
        AlldataHelper.InsertFont(Collections.singletonList(new Fontbean(null, "1", "DejaVuSerif", url, path.getPath(), -1, false, false)), "1");
        service = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        // Registering before the post ensures no progress report is missed.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new EventDownBean(url, path.getPath(), 0));
        // At most 100 rounds: 10 s on the looper clock and about 2 s of real time for the download
        // thread.
        for (int i = 0; i < 100 && !progress.contains(100); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Clearing the cache makes the read show the stored download flag, not a cached entity.
        AppContext.getDaoSession().clearAllIdentityScopes();
        // The font inserted above is the table's only row here, so get(0) is that row.
        return AlldataHelper.GetFontAllList().get(0);
    }

    @Test
    public void chosenFontIsStoredAndMarkedDownloaded() throws Exception {
        File path = new File(AppContext.getContext().getExternalCacheDir(), "ConciseBible/font/DejaVuSerif.ttf");

        Fontbean font = download(BackendServer.shared().baseUrl() + "font/DejaVuSerif.ttf", path);

        assertTrue(font.getDownload());
        assertEquals(100, (int) progress.get(progress.size() - 1));
        // The source file is read relative to the working directory of the test run.
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend-data/fonts/DejaVuSerif.ttf").toPath()), Files.readAllBytes(path.toPath()));
    }
}
