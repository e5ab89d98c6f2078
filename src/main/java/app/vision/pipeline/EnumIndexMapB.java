/*
 * Fills a seven-entry int table during class loading, right after t1_2.a() runs. The stores give
 * indexMap[0..6] the values 6, 7, 3, 1, 2, 4, 5, so every value from 1 to 7 appears exactly once.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.t1_2;

public final class EnumIndexMapB {
    public static final int[] indexMap;

    static {
        t1_2.a();
        indexMap = new int[7];
        try {
            // A NoSuchFieldError caught here skips just this store, leaving that slot at its
            // initial 0 while later stores proceed.
            indexMap[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            indexMap[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            indexMap[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            indexMap[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            indexMap[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            indexMap[0] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            indexMap[1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
