/*
 * Defines a type holding one int, resultConfig, with bit 1 of bitField0 marking it as assigned; a
 * single default instance is built when the class loads and is handed with the class to u1_2.A.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;
import com.google.android.libraries.vision.visionkit.pipeline.o;

public final class TrackerState extends u1_2<TrackerState, PipelineResultOptions> implements i3_2 {
    private static final TrackerState DEFAULT_INSTANCE;
    private int bitField0;
    private int resultConfig;

    static {
        TrackerState trackerState = new TrackerState();
        DEFAULT_INSTANCE = trackerState;
        u1_2.A(TrackerState.class, trackerState);
    }

    private TrackerState() {
    }

    public static TrackerState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setResultConfig(TrackerState message, o resultConfig) {
        // Keeps only the int from resultConfig.a(), and sets the bit even when that int is 0.
        message.resultConfig = resultConfig.a();
        message.bitField0 |= 1;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        // Codes are shifted down by one: i=1 gives byte 1, i=4 gives a fresh instance, and i=6
        // gives the default instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return u1_2.B(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new TrackerState();
            case 4:
                return new PipelineResultOptions(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
