// Stand-in for a VisionKit pipeline proto enum (obfuscated p) of ML Kit's vision-internal-vkp. Its
// values are not known here and the pipeline names none, so it has no constants: f(number) finds
// none.
package com.google.android.libraries.vision.visionkit.pipeline;

public enum p {
    ;

    private final int number;

    p(int number) {
        this.number = number;
    }

    public static p f(int number) {
        for (p value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }
}
