// Stand-in for Internal.EnumVerifier of the protobuf-lite runtime shaded into ML Kit's
// vision-internal-vkp (obfuscated y1_2): h tells whether a number belongs to an enum.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public interface y1_2 {
    boolean h(int number);
}
