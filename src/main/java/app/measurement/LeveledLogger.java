/*
 * Binds a MeasurementLogger to one level and two fixed flags, so callers pass only a format and up
 * to three arguments. Every method forwards to logAtLevel with the same level and flags and fills
 * unused argument slots with null; for example, logWithOne("x", 5) passes 5, null, null.
 */
package app.measurement;

public final class LeveledLogger {
    private final MeasurementLogger logger;
    /**
     * Fixed per instance, so every call made through this object carries the same level.
     */
    private final int level;
    private final boolean debugEnabled;
    private final boolean verboseEnabled;

    public LeveledLogger(MeasurementLogger logger, int level, boolean debugEnabled, boolean verboseEnabled) {
        this.logger = logger;
        this.level = level;
        this.debugEnabled = debugEnabled;
        this.verboseEnabled = verboseEnabled;
    }

    public final void log(String format) {
        this.logger.logAtLevel(this.level, this.debugEnabled, this.verboseEnabled, format, null, null, null);
    }

    public final void logWithOne(String format, Object formatArg) {
        this.logger.logAtLevel(this.level, this.debugEnabled, this.verboseEnabled, format, formatArg, null, null);
    }

    public final void logWithTwo(String format, Object formatArg1, Object formatArg2) {
        this.logger.logAtLevel(this.level, this.debugEnabled, this.verboseEnabled, format, formatArg1, formatArg2, null);
    }

    public final void logWithThree(String format, Object formatArg1, Object formatArg2, Object formatArg3) {
        this.logger.logAtLevel(this.level, this.debugEnabled, this.verboseEnabled, format, formatArg1, formatArg2, formatArg3);
    }
}
