// Stand-in for Aria's AptNormalTaskListener (me.laoyuyu.aria core): the base of the annotation-generated
// "$$DownloadListenerProxy" classes, which forward each callback to the annotated methods.
package com.arialyy.aria.core.scheduler;

public abstract class AptNormalTaskListener<TASK> {
    public abstract void setListener(Object obj);

    /**
     * Fewer callbacks than Aria's: there is no stop, cancel or resume.
     */
    public void onTaskStart(TASK task) {
    }

    public void onTaskRunning(TASK task) {
    }

    public void onTaskComplete(TASK task) {
    }

    public void onTaskFail(TASK task, Exception e) {
    }
}
