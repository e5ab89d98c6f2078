// Stand-in for a VisionKit pipeline proto message (obfuscated i) of ML Kit's vision-internal-vkp;
// H() gives its default instance. Its fields are not known here.
package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class i extends u1_2<i, Object> {
    private static final i DEFAULT_INSTANCE = new i();

    private i() {
    }

    public static i H() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object w(int method, Object arg, Object arg2) {
        return method == 4 ? new i() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
