/*
 * Background service that runs file downloads requested over the EventBus and reports their
 * progress back. An EventDownBean posted on the bus reaches getEventData on the main thread, is
 * wrapped in a Message and passed to the handler, which creates an Aria download for its URL and
 * file path. Aria then calls the annotated methods: running and complete post an EventNumberBean
 * with the task key and percent, and a completed task at 100 percent is also recorded through
 * AlldataHelper.Upfont. Registration with Aria and EventBus lasts from onCreate to onDestroy.
 */
package bible.concise.the.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;

import bible.concise.the.bean.EventDownBean;
import bible.concise.the.bean.EventNumberBean;
import bible.concise.the.db.AlldataHelper;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.arialyy.annotations.Download;

public class MyService extends Service {
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message code 0 is the only one handled; the bean travels in the Bundle under the key
            // "data", the same key getEventData writes.
            if (msg.what == 0) {
                EventDownBean data = (EventDownBean) msg.getData().getSerializable("data");
                Aria.download(this).load(data.getUrl())
                        .setFilePath(data.getPath())
                        .create();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service and must start it instead.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Aria.download(this).register();
        // The guard avoids EventBus throwing when the same subscriber is registered a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Aria.download(this).unRegister();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Download.onTaskComplete
    public void onDownloadComplete(DownloadTask task) {
        // Upfont runs only when the task reports 100 percent, but progress is posted in every
        // case, so listeners also see the final value.
        if (task.getPercent() == 100) {
            AlldataHelper.Upfont(task.getKey());
        }
        EventBus.getDefault().post(new EventNumberBean(task.getKey(), task.getPercent()));
    }

    @Download.onTaskRunning
    public void onDownloadRunning(DownloadTask task) {
        EventBus.getDefault().post(new EventNumberBean(task.getKey(), task.getPercent()));
    }

    @Download.onTaskStart
    public void onDownloadStart(DownloadTask task) {
    }

    @Download.onTaskFail
    public void onDownloadFail(DownloadTask task, Exception e) {

    }

    /**
     * MAIN mode delivers the event on the UI thread; the download is still queued through the
     * handler, so it starts on a later loop pass rather than inside the post call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventDownBean data) {
        Message ms = new Message();
        ms.what = 0;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        ms.setData(bundle);
        handler.sendMessage(ms);
    }
}
