/*
 * Immutable record holding a name, an origin, counters and timing values, plus optional open
 * times, a session count and a consent flag. The full constructor validates its input. The three
 * copy methods rebuild through it, so copies pass the same checks. Each copy changes only its
 * named fields and leaves the receiver untouched.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

public final class SessionSnapshot {
    public final String name;
    public final String origin;
    public final long count;
    public final long timeWindowStart;
    public final long timestampStart;
    public final long lastTime;
    public final long totalDuration;
    public final Long firstOpenTime;
    public final Long lastOpenTime;
    public final Long sessionCount;
    public final Boolean consentGranted;

    public SessionSnapshot(String name, String origin, long count, long timeWindowStart, long timestampStart, long lastTime, Long firstOpenTime, Long lastOpenTime, Long sessionCount, Boolean consentGranted) {
        // All given values are kept in their matching fields; totalDuration starts at 0.
        this(name, origin, count, timeWindowStart, timestampStart, lastTime, 0L, firstOpenTime, lastOpenTime, sessionCount, consentGranted);
    }

    /**
     * lastTime is never range-checked, so any value, negative included, is accepted here.
     */
    public final SessionSnapshot copyWithLastTime(long lastTime) {
        return new SessionSnapshot(this.name, this.origin, this.count, this.timeWindowStart, this.timestampStart, lastTime, this.totalDuration, this.firstOpenTime, this.lastOpenTime, this.sessionCount, this.consentGranted);
    }

    /**
     * firstOpenTime arrives as a primitive and is boxed, so after this copy it is never null.
     */
    public final SessionSnapshot copyWithDuration(long totalDuration, long firstOpenTime) {
        // e.g. (500, 42) gives totalDuration 500 and firstOpenTime 42.
        return new SessionSnapshot(this.name, this.origin, this.count, this.timeWindowStart, this.timestampStart, this.lastTime, totalDuration, Long.valueOf(firstOpenTime), this.lastOpenTime, this.sessionCount, this.consentGranted);
    }

    public final SessionSnapshot copyWithSessionInfo(Long lastOpenTime, Long sessionCount, Boolean consentGranted) {
        Boolean isConsentGranted;
        // A false consent is stored as null, while TRUE and null are kept; for example,
        // copyWithSessionInfo(10L, 2L, Boolean.FALSE) yields consentGranted null with lastOpenTime
        // 10 and sessionCount 2.
        if (consentGranted != null && !consentGranted.booleanValue()) {
            isConsentGranted = null;
        } else {
            isConsentGranted = consentGranted;
        }
        return new SessionSnapshot(this.name, this.origin, this.count, this.timeWindowStart, this.timestampStart, this.lastTime, this.totalDuration, this.firstOpenTime, lastOpenTime, sessionCount, isConsentGranted);
    }

    public SessionSnapshot(String name, String origin, long count, long timeWindowStart, long timestampStart, long lastTime, long totalDuration, Long firstOpenTime, Long lastOpenTime, Long sessionCount, Boolean consentGranted) {
        // An empty name or origin, or a negative count, timeWindowStart, timestampStart or
        // totalDuration, fails before any field is set; lastTime and the boxed values go
        // unchecked.
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkArgument(count >= 0);
        Preconditions.checkArgument(timeWindowStart >= 0);
        Preconditions.checkArgument(timestampStart >= 0);
        Preconditions.checkArgument(totalDuration >= 0);
        this.name = name;
        this.origin = origin;
        this.count = count;
        this.timeWindowStart = timeWindowStart;
        this.timestampStart = timestampStart;
        this.lastTime = lastTime;
        this.totalDuration = totalDuration;
        this.firstOpenTime = firstOpenTime;
        this.lastOpenTime = lastOpenTime;
        this.sessionCount = sessionCount;
        this.consentGranted = consentGranted;
    }
}
