// Stand-in for the builder (obfuscated rq) of the ML Kit vision-internal-vkp message sq: o() builds it.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class rq {
    public sq o() {
        return new sq();
    }
}
