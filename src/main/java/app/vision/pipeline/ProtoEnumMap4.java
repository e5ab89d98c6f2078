/*
 * Holds a seven-entry int table that is filled once, at class load, after t1_2.a is called.
 * Indexes 0 to 6 receive 6, 7, 3, 1, 2, 4 and 5, so each value from 1 to 7 appears once; index 2,
 * for example, holds 3. TrackerConfigBuilder's public constructor takes this type.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.t1_2;

/**
 * Switch lookup table used by the generated message classes.
 */
public final class ProtoEnumMap4{

    public static final int fieldNumbers[];

    static {
        // This call runs before the array is allocated, so any class initialization it triggers
        // finishes first.
        t1_2.a();
        fieldNumbers = new int[7];
        try {
            fieldNumbers[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fieldNumbers[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fieldNumbers[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fieldNumbers[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            fieldNumbers[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            fieldNumbers[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            fieldNumbers[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
