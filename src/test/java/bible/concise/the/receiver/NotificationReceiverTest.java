/*
 * Sends each notification action to NotificationReceiver as a broadcast, collects the type of
 * every PlayBean tagged "receiver" that reaches EventBus, and checks which taps get through the
 * receiver's once-a-second limit. The limit is kept in the static AppContext.lastClickTime, so the
 * test resets it first and then moves it back instead of waiting. The assertions show the mapping:
 * play gives 0, next gives 1, up gives 2.
 */
package bible.concise.the.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import bible.concise.the.App.AppContext;
import bible.concise.the.bean.PlayBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification's buttons (job 26): each broadcast becomes a PlayBean; next and previous at most once a second. */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {
    private final List<Integer> types = new ArrayList<>();

    @Subscribe
    public void onPlayBean(PlayBean bean) {
        // PlayBeans posted elsewhere in the app carry other texts and are not counted.
        if ("receiver".equals(bean.getText())) {
            types.add(bean.getType());
        }
    }

    private void tap(String action) {
        Context context = AppContext.getContext();
        context.sendBroadcast(new Intent(context, NotificationReceiver.class).setAction(action));
        // Idling the main looper delivers the broadcast, and so its event, before the next tap is
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nextAndPreviousAreTakenAtMostOnceASecond() {
        AppContext.lastClickTime = 0;
        EventBus.getDefault().register(this);
        try {
            tap("play");
            tap("play");
            tap("next");
            tap("next");
            tap("up");
            // Both plays pass; the first next passes, while the second next and the up within the
            // same second are dropped.
            assertEquals(Arrays.asList(0, 0, 1), types);

            AppContext.lastClickTime -= 1001; // more than the second the receiver waits, even within one millisecond
            tap("up");
            assertEquals(Arrays.asList(0, 0, 1, 2), types);
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this subscriber on
            // the shared default bus for later tests.
            EventBus.getDefault().unregister(this);
        }
    }
}
