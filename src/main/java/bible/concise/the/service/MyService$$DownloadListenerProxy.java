/*
 * Forwards the download library's task callbacks for start, running, complete and fail to the
 * matching MyService handler methods. setListener must be called with a MyService before any
 * callback arrives.
 */
package bible.concise.the.service;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class MyService$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private MyService obj;

  @Override
  public void setListener(Object obj) {
    // The cast makes a listener that is not a MyService fail at once with ClassCastException.
    this.obj =  (MyService) obj;
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.onDownloadComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.onDownloadFail(task, e);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.onDownloadRunning(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    obj.onDownloadStart(task);
  }
}
