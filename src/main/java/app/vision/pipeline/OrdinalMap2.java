/*
 * Fills, once at class load, a seven-slot int table giving each index 0 to 6 a distinct value 1 to
 * 7 in write order, so for example ordinalToIndex[3] is 1, ordinalToIndex[0] is 6 and
 * ordinalToIndex[1] is 7.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.t1_2;

public final class OrdinalMap2 {
    /**
     * No slot is left at 0 once loading ends; an index outside 0 to 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ordinalToIndex;

    // Switch-map table; entries whose constant is missing are skipped.
    static {
        t1_2.a();
        int[] iArr = new int[7];
        ordinalToIndex = iArr;
        try {
            iArr[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalToIndex[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalToIndex[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinalToIndex[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinalToIndex[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            ordinalToIndex[0] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            ordinalToIndex[1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
