/*
 * Replaces the static create factories of the Play review and app-update libraries with
 * Robolectric shadow methods that return the libraries' fake managers. A test sets
 * availableVersionCode before the app asks for an update manager and then reads appUpdateManager
 * to drive or inspect the update flow. Both fields are static, so they keep their values across
 * tests in one JVM until a test resets them.
 */
package bible.concise.the;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadows that hand the app the Play libraries' own test fakes in place of the Play Store's
 * services, which this host hasn't got. Use with instrumentedPackages = "com.google.android.play.core".
 */
public final class PlayFakes {
    /** The version code that the next update manager offers; 0 offers none. */
    public static int availableVersionCode;
    /** The update manager that the app was last handed. */
    public static FakeAppUpdateManager appUpdateManager;

    private PlayFakes() {
    }

    @Implements(ReviewManagerFactory.class)
    public static class Review {
        @Implementation
        public static ReviewManager create(Context context) {
            return new FakeReviewManager(context);
        }
    }

    @Implements(AppUpdateManagerFactory.class)
    public static class AppUpdate {
        @Implementation
        public static AppUpdateManager create(Context context) {
            // Each call replaces the field, so it only ever holds the manager made by the latest
            // create.
            appUpdateManager = new FakeAppUpdateManager(context);
            // Zero or a negative value leaves the fake with no update to offer.
            if (availableVersionCode > 0) {
                appUpdateManager.setUpdateAvailable(availableVersionCode);
            }
            return appUpdateManager;
        }
    }
}
