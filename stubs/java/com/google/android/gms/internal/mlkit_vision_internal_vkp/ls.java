// Stand-in for the builder (obfuscated ls) of the ML Kit vision-internal-vkp message os: o() builds it.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class ls {
    public os o() {
        return new os();
    }
}
