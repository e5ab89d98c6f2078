/*
 * Defines the StreamOptions message, which holds a boolean flag and an int taken from an o value,
 * each with its own presence bit. The default instance is registered with u1_2 at class load, and
 * newBuilder obtains an OptionsBuilder through it. The w method always reports initialized. The
 * two static setters write straight into the given instance and raise bits 1 and 2.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;
import com.google.android.libraries.vision.visionkit.pipeline.o;

/**
 * Message holding stream options.
 */
public final class StreamOptions
        extends u1_2<StreamOptions, OptionsBuilder>
        implements i3_2 {

    private static final StreamOptions DEFAULT_INSTANCE;

    static {
        StreamOptions streamOptions = new StreamOptions();
        DEFAULT_INSTANCE = streamOptions;
        u1_2.A(StreamOptions.class, streamOptions);
    }

    /** Presence bits of the optional fields */
    private int bitField;
    private boolean flagEnabled;
    /**
     * This starts at 1 rather than 0, so an instance on which setSource was never called still
     * reads 1, with bit 1 clear.
     */
    private int frameRate = 1;

    private StreamOptions() {}

    public static OptionsBuilder newBuilder() {
        return (OptionsBuilder) DEFAULT_INSTANCE.x();
    }

    /**
     * Generated dispatch for the message runtime, keyed by method number.
     */
    @Override
    public final Object w(
            int method,
            Object obj,
            Object obj2) {

        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                // The third table entry is the result of o.g() rather than a class or a string,
                // and it is evaluated on each method 3 call.
                Object[] strings = new Object[]{"", "", o.g(), ""};
                return B(DEFAULT_INSTANCE, "", strings);
            case 4:
                return new StreamOptions();
            case 5:
                return new OptionsBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static StreamOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setSource(
            StreamOptions streamOptions,
            o source) {
        // This stores the int returned by source.a(), not the o object itself; a null source
        // throws NullPointerException before the bit is raised.
        streamOptions.frameRate = source.a();
        streamOptions.bitField |= 1;
    }

    public static void setEnabled(StreamOptions streamOptions, boolean enabled) {
        // Bit 2 is set even when enabled is false, so presence and value stay separate: after
        // setEnabled(m, false) the bit reads set while the flag reads false.
        streamOptions.bitField |= 2;
        streamOptions.flagEnabled = enabled;
    }
}
