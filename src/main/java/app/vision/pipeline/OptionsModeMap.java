/*
 * Builds its seven-entry table once: t1_2.a() runs first, then slots 3, 4, 2, 5, 6, 0 and 1 are
 * given 1 to 7 in that sequence. PipelineResultOptions' public constructor takes this class as its
 * parameter type.
 */
package app.vision.pipeline;

/** Ordinal lookup table used by the generated message code. */
public final class OptionsModeMap {
    /**
     * Each of the seven slots holds a different value from 1 to 7, for instance ordinalMap[6] is 5
     * and ordinalMap[4] is 2.
     */
    public static final int[] ordinalMap;

    static {
        com.google.android.gms.internal.mlkit_vision_internal_vkp.t1_2.a();
        ordinalMap = new int[7];
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
