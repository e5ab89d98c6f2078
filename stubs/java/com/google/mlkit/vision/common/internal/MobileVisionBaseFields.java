// Stand-in for the static int MobileVisionBase.zza of ML Kit vision-common: the served class marks
// that field synthetic, so source code can't name it. Like that field, it is never assigned.
package com.google.mlkit.vision.common.internal;

public final class MobileVisionBaseFields {
    public static int zza;

    private MobileVisionBaseFields() {
    }
}
