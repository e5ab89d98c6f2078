// Stand-in for a VisionKit pipeline proto message (obfuscated n) of ML Kit's vision-internal-vkp;
// G() gives its default instance. Its fields are not known here.
package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class n extends u1_2<n, Object> {
    private static final n DEFAULT_INSTANCE = new n();

    private n() {
    }

    public static n G() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object w(int method, Object arg, Object arg2) {
        return method == 4 ? new n() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
