// Stand-in for the ML Kit vision-internal-vkp logger (obfuscated kl) that BoundedFrameBuffer reaches
// as kl.b: b(source, message) logs a warning under the source's class name.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

import android.util.Log;

public final class kl {
    public static final kl b = new kl();

    private kl() {
    }

    public void b(Object source, String message) {
        Log.w(source.getClass().getSimpleName(), message);
    }
}
