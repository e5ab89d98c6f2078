// Stand-in for a VisionKit pipeline proto enum (obfuscated c) of ML Kit's vision-internal-vkp. Its
// values are not known here and the pipeline names none, so it has no constants: f(number) finds
// none, and g() gives the verifier that checks numbers with f.
package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.y1_2;

public enum c {
    ;

    private final int number;

    c(int number) {
        this.number = number;
    }

    public static c f(int number) {
        for (c value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }

    public static y1_2 g() {
        return number -> f(number) != null;
    }

    public int a() {
        return number;
    }
}
