/*
 * A single shared instance becomes the default uncaught exception handler through init,
 * remembering the handler it replaces. On a crash it logs the exception, writes its stack trace to
 * a new file and then passes it to the remembered handler. init must run before any crash, since
 * the write needs the stored context.
 */
package bible.concise.the.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes each uncaught exception to crash/crash-&lt;time&gt;.txt in the app's cache directory,
 * then hands it to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept rather than the caller's, so the long-lived singleton
        // does not hold a screen.
        this.context = context.getApplicationContext();
        // A repeated init does not install this handler over itself. Otherwise defaultHandler
        // would become this, and the hand-off would call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHandler", "uncaught exception in " + thread.getName(), ex);
        File dir = new File(context.getCacheDir(), "crash");
        // The report is written only if the folder exists or can be made; either way the exception
        // is still passed on.
        if (dir.isDirectory() || dir.mkdirs()) {
            // One file per crash, named by the current millisecond time. try-with-resources closes
            // the writer even when printing fails.
            try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".txt")))) {
                ex.printStackTrace(writer);
            } catch (IOException e) {
                Log.e("CrashHandler", "crash report not written", e);
            }
        }
        // Null when no handler was set before init; the exception then ends here after logging.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
