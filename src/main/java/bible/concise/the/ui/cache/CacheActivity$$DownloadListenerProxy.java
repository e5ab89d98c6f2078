/*
 * Passes Aria download events to CacheActivity: setListener stores the activity, and completion,
 * running and failure go to its taskComplete, running and taskFail methods, the failure exception
 * not passed on.
 */
package bible.concise.the.ui.cache;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * target 'CacheActivity'
 */
public final class CacheActivity$$DownloadListenerProxy extends
    AptNormalTaskListener<DownloadTask> {
  private CacheActivity target;

  @Override
  public void setListener(Object obj) {
    this.target = (CacheActivity) obj;
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    target.taskComplete(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    target.running(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    target.taskFail(task);
  }
}
