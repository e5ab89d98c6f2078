/*
 * Runs NewReadFragments inside a plain FragmentActivity against BackendApp. On the first start the
 * reader downloads the version for its language, stores it and shows the preface. On the second
 * start it reads the stored version and loads the next chapter when asked for more. shown() lays
 * the list out very tall so that many rows are bound in one pass. It then gathers the text of
 * every visible TextView, depth first, one per line, and the waits poll that text until the
 * expected passage appears.
 */
package bible.concise.the.ui.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.BackendApp;
import bible.concise.the.MainLooper;
import bible.concise.the.db.AlldataHelper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older reader hosted in an activity, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class NewReadFragmentsTest {

    /**
     * This wait allows 2000 with polls every 10 ms, unlike PhotosActivityTest's single ZERO step.
     */
    static void waitFor(BooleanSupplier done) {
        MainLooper.await(done, 2000, Duration.ofMillis(10));
    }

    /** The text of every row the list shows. */
    static String shown(RecyclerView list) {
        // The 20000 px height lets a whole chapter's rows bind at once. The assertions can then
        // look at text far down the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        StringBuilder text = new StringBuilder();
        collect(list, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Only VISIBLE TextViews count, so hidden labels stay out of the text. A TextView is not a
        // ViewGroup, so recursion stops at it.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static NewReadFragments open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewReadFragments reader = new NewReadFragments();
        // commitNow runs the fragment's view creation before returning. Because of that, rcText
        // exists when the waits first look at it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reader).commitNow();
        return reader;
    }

    @Test
    public void showsAChapterOfTheStoredVersion() {
        // With the session cleared, the first start finds nothing stored and downloads the
        // version.
        AppContext.daoSession = null;
        // the first start downloads the version of the reader's language and shows its preface
        NewReadFragments first = open();
        waitFor(() -> shown(first.rcText).contains("This reading walks through the Bible"));
        assertEquals("World English Bible", AppConfig.getAppConfig(AppContext.getContext()).getConfig(User.BOOKVERSION));
        // The downloaded "World English Bible" is stored in the database as 18 rows.
        assertEquals(18, AlldataHelper.getBookText("World English Bible").size());

        // started again, it reads the stored version; pulling up brings the next chapter
        NewReadFragments reader = open();
        waitFor(() -> shown(reader.rcText).contains("John 1:1-2"));
        reader.refreshLayout.autoLoadMore();
        waitFor(() -> shown(reader.rcText).contains("God said, “Let there be light,” and there was light."));
        String chapter = shown(reader.rcText);
        // The chapter's rows begin with its heading and then its first section title, each on its
        // own line.
        assertTrue(chapter.startsWith("The Creation\nGod creates light\n"));
    }
}
