/*
 * Defines the ResultMessage2 message, which carries PipelineConfig, TrackerState, StreamOptions
 * and ResultFlags sub-messages, a latency value, and a shared value slot whose active case is kept
 * in valueCase. The static setters store a non-null sub-message and raise its presence bit. The
 * two flag getters read the value slot only when valueCase selects them. A default instance is
 * registered with u1_2 at class load, newBuilder goes through it, and w caches an initialization
 * byte the same way DetectorConfig does.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class ResultMessage2
        extends u1_2<ResultMessage2, ResultBuilderB>
        implements i3_2 {

    private static final ResultMessage2 DEFAULT_INSTANCE;

    static {
        ResultMessage2 resultMessage = new ResultMessage2();
        DEFAULT_INSTANCE = resultMessage;
        u1_2.A(ResultMessage2.class, resultMessage);
    }

    private int bitField;
    private Object value;
    private PipelineConfig header;
    private boolean hasHeader;
    private TrackerState tracker;
    private StreamOptions detector;
    private ResultFlags result;
    private int latencyMs;
    /**
     * Cases 5 and 6 mark the value slot as a Boolean, read by getStatusFlag and getPausedFlag
     * respectively; 0 selects neither getter.
     */
    private int valueCase = 0;
    private byte memoizedIsInitialized = 2;

    private ResultMessage2() {}

    public static ResultBuilderB newBuilder() {
        return ((ResultBuilderB) DEFAULT_INSTANCE.x());
    }

    public final boolean getStatusFlag() {
        // Only case 5 is read as a Boolean here; with case 6 or 0 the slot is ignored and false is
        // returned, so the two flags can never both read true.
        if (valueCase == 5) {
            return ((Boolean) value).booleanValue();
        }
        return false;
    }

    public final boolean getPausedFlag() {
        if (valueCase == 6) {
            return ((Boolean) value).booleanValue();
        }
        return false;
    }

    /**
     * Generated dispatch for the message runtime, keyed by method number.
     */
    @Override
    public final Object w(int method, Object obj1, Object obj2) {
        switch (method) {
            case 1:
                return memoizedIsInitialized;
            case 3:
                Object[] objectArray = new Object[]{"", "", "", "", "", "", "", "", ""};
                return B(DEFAULT_INSTANCE, "", objectArray);
            case 4:
                return new ResultMessage2();
            case 5:
                return new ResultBuilderB(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // A null obj1 stores 0 and anything else stores 1; method 1 then returns this byte
                // instead of the starting 2.
                memoizedIsInitialized = (byte) (obj1 == null ? 0 : 1);
                return null;
        }
    }

    public static ResultMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setHeader(ResultMessage2 message, PipelineConfig header) {
        // getClass throws NullPointerException for a null header before any field changes, so a
        // failed call leaves the message untouched; the other three setters work the same way.
        header.getClass();
        message.header = header;
        // Bit 1 marks the header as present; tracker, detector, result and latency use bits 4, 8,
        // 64 and 128 respectively.
        message.bitField |= 1;
    }

    public static void setTracker(ResultMessage2 message, TrackerState tracker) {
        tracker.getClass();
        message.tracker = tracker;
        message.bitField |= 4;
    }

    public static void setDetector(ResultMessage2 message, StreamOptions detector) {
        detector.getClass();
        message.detector = detector;
        message.bitField |= 8;
    }

    public static void setResult(ResultMessage2 message, ResultFlags result) {
        result.getClass();
        message.result = result;
        message.bitField |= 64;
    }

    public final boolean hasLatency() {
        // getLatencyMs returns the field whether or not this bit is set, so check this method
        // first to tell an absent latency from a stored 0.
        return (bitField & 128) != 0;
    }

    public final int getLatencyMs() {
        return latencyMs;
    }
}
