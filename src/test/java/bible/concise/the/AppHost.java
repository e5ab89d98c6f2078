/*
 * Runs the whole app under Robolectric from a plain main method. main sets the backend and link
 * system properties before JUnitCore runs the class, so they are in place when Robolectric creates
 * the application; start then reads the link back to choose a launch path. After that it pumps the
 * main looper and real time for a while and prints the view tree depth-first.
 */
package bible.concise.the;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.time.Duration;

import backend.BackendServer;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.open.OpenActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app in Robolectric, its host on this machine: the backend replacement runs, the base-URL
 * setting points at it, Robolectric creates AppContext and the launcher MainActivity from the manifest (or
 * OpenActivity with an ACTION_VIEW link given as the argument, then the MainActivity that it starts), and
 * what the screen shows (the texts of the visible views, the checked tab marked [x]) is printed. The Play
 * review and update calls get the Play libraries' own fakes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayFakes.Review.class, PlayFakes.AppUpdate.class}, instrumentedPackages = "com.google.android.play.core")
public class AppHost {

    public static void main(String[] args) {
        String base = BackendServer.shared().baseUrl();
        // This must be set before JUnitCore runs the class, because the application is created
        // only inside that run.
        System.setProperty("concise.backend", base);
        if (args.length > 0 && !args[0].isEmpty()) {
            // A link without a scheme is taken as a path on the backend's site, e.g. "en/bible/en/WEB#3.16".
            System.setProperty("concise.link", args[0].contains("://") ? args[0] : base + args[0]);
        }
        // The exit code is 0 only when the run succeeded, so scripts can test it.
        System.exit(JUnitCore.runClasses(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws InterruptedException {
        String link = System.getProperty("concise.link");
        Activity shown;
        if (link == null) {
            shown = Robolectric.buildActivity(MainActivity.class).setup().get();
        } else {
            Robolectric.buildActivity(OpenActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
            // OpenActivity hands off to MainActivity; the intent it started is read from the
            // application's shadow and used to build the MainActivity that is then printed.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            shown = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        }
        // The app's own threads and the main looper's clock run on until the screen settles.
        for (int i = 0; i < 50; i++) {
            // 50 rounds of 100 ms move the paused looper clock on by 5 s and also give the app's
            // real threads about 5 s of wall time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        print(shown.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Returning here prunes the whole subtree of a hidden view, so nothing beneath it is
        // printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // CompoundButton extends TextView, so tabs pass the check above and get a [x] or [ ]
            // mark; views with empty text print nothing, but their children are still visited.
            boolean tab = view instanceof CompoundButton;
            System.out.println((tab && ((CompoundButton) view).isChecked() ? "[x] " : tab ? "[ ] " : "")
                    + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
