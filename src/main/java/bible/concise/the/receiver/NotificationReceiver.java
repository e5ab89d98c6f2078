/*
 * Turns notification button broadcasts into PlayBean events on the EventBus, all tagged
 * "receiver": the play action posts code 0, next posts 1 and up posts 2. Next and up share one
 * throttle through AppContext.lastClickTime, so rapid taps on either are dropped, while play is
 * never throttled.
 */
package bible.concise.the.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import bible.concise.the.App.AppContext;
import bible.concise.the.bean.PlayBean;

import org.greenrobot.eventbus.EventBus;

public class NotificationReceiver extends BroadcastReceiver {
    /**
     * Minimum gap in milliseconds between accepted next or up taps; it is public and static, so a
     * change applies to every receiver instance.
     */
    public static int clickInterval=1000;
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        long currentTime=System.currentTimeMillis();
        switch (action) {
            case "play":
                EventBus.getDefault().post(new PlayBean(0,"receiver"));
                break;

            case "next":
                 // A tap counts only if more than clickInterval ms have passed since the last
                 // accepted next or up tap: at 1000, a tap at 5600 after one at 5000 is ignored
                 // and leaves the timestamp at 5000.
                 if (currentTime - AppContext.lastClickTime > clickInterval) {
                     AppContext.lastClickTime=currentTime;
                EventBus.getDefault().post(new PlayBean(1, "receiver"));}
                break;
            case "up":
                 if (currentTime - AppContext.lastClickTime > clickInterval) {
                     AppContext.lastClickTime=currentTime;
                EventBus.getDefault().post(new PlayBean(2,"receiver"));}
                break;
        }
    }
}
