/*
 * Keeps one process-wide list of the activities that callers add, and on request finishes and
 * drops every entry of a given class.
 */
package bible.concise.the.App;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Keeps the activities that register themselves, so that one can be finished from elsewhere.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * Synchronized so that two first calls cannot create two instances.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** Finishes every registered activity of that class and forgets it. */
    public void finishActivity(Class<?> cls) {
        // Removing through the iterator avoids a ConcurrentModificationException; the match uses
        // equals on the class, so subclasses are not finished.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }
}
