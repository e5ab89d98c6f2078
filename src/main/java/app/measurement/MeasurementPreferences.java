/*
 * Wraps each value in a small holder that components share through the host. Only code in this
 * package can set a LongValue, while a() reads it from anywhere. Consent starts as a w_2 built
 * from y_2.UNINITIALIZED, and setConsent replaces it whole.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.w_2;
import com.google.android.gms.measurement.internal.y_2;

/**
 * The values measurement keeps between calls: whether sessions are enabled (u), the current session
 * id (s), the app instance id (i), the consent settings (M()) and the last activity time, from
 * which z tells whether the session has timed out.
 */
public final class MeasurementPreferences {
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, which is thirty minutes; PauseTicker and TimeTracker use the
     * same limit.
     */
    public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    public final BooleanValue u = new BooleanValue(true);
    public final LongValue s = new LongValue();
    public final StringValue i = new StringValue();
    public final LongValue lastActivityTime = new LongValue();
    private w_2 consent = new w_2(y_2.UNINITIALIZED);

    public w_2 M() {
        return consent;
    }

    public void setConsent(w_2 consent) {
        this.consent = consent;
    }

    /**
     * The limit counts as reached when it is met exactly: with last activity at 1,000,000,
     * z(2,800,000) is true and z(2,799,999) is false. Until an activity time is noted, the stored
     * time is 0.
     */
    public boolean z(long now) {
        return now - lastActivityTime.a() >= SESSION_TIMEOUT_MILLIS;
    }

    public static final class BooleanValue {
        private final boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        public boolean b() {
            return value;
        }
    }

    public static final class LongValue {
        private long value;

        public long a() {
            return value;
        }

        void set(long value) {
            this.value = value;
        }
    }

    public static final class StringValue {
        private String value;

        public void b(String value) {
            this.value = value;
        }
    }
}
