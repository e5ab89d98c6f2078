/*
 * Sets up a static seven-entry int table once, at class load, following a call to t1_2.a(). Each
 * index from 0 to 6 maps to a distinct number from 1 to 7. PipelineBuilder takes an EnumMappingTwo
 * in its public constructor.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.t1_2;

public final class EnumMappingTwo {
    public static final int[] switchMap;

    // Maps ordinals of the message method constants to switch cases.
    static {
        t1_2.a();
        // All seven slots are assigned; index 5 holds 4 and index 0 holds 6, for instance.
        switchMap = new int[7];
        try {
            switchMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
