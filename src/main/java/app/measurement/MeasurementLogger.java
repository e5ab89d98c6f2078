/*
 * Hands out a new LeveledLogger on every getter call, bound to this logger and a priority from
 * android.util.Log. Every getter passes false for both override flags, so whether a message prints
 * depends only on Log.isLoggable for the tag. error() and G() both log at ERROR.
 */
package app.measurement;

import android.util.Log;

/**
 * Writes measurement messages to the Android log under one tag. The level loggers format a message
 * as "format: arg1, arg2, arg3", leaving out null arguments.
 */
public final class MeasurementLogger {
    private final String tag;

    public MeasurementLogger(String tag) {
        this.tag = tag;
    }

    public LeveledLogger debug() {
        return new LeveledLogger(this, Log.DEBUG, false, false);
    }

    public LeveledLogger warn() {
        return new LeveledLogger(this, Log.WARN, false, false);
    }

    public LeveledLogger error() {
        return new LeveledLogger(this, Log.ERROR, false, false);
    }

    /** Verbose messages. */
    public LeveledLogger F() {
        return new LeveledLogger(this, Log.VERBOSE, false, false);
    }

    /** Errors from calls into other parts. */
    public LeveledLogger G() {
        return new LeveledLogger(this, Log.ERROR, false, false);
    }

    /** Information. */
    public LeveledLogger M() {
        return new LeveledLogger(this, Log.INFO, false, false);
    }

    /**
     * Logs when the level is loggable for the tag, or when the level logger asks for debug or
     * verbose output.
     */
    public void logAtLevel(int level, boolean debugEnabled, boolean verboseEnabled, String format, Object arg1, Object arg2, Object arg3) {
        // Returns before building the string when the message would not print, so a filtered
        // message costs no formatting.
        if (!debugEnabled && !verboseEnabled && !Log.isLoggable(tag, level)) {
            return;
        }
        StringBuilder message = new StringBuilder(format);
        String separator = ": ";
        // The separator becomes a comma after the first non-null argument: (null, 5, "x") gives
        // "format: 5, x", and three nulls leave the format as it is.
        for (Object arg : new Object[]{arg1, arg2, arg3}) {
            if (arg != null) {
                message.append(separator).append(arg);
                separator = ", ";
            }
        }
        Log.println(level, tag, message.toString());
    }
}
