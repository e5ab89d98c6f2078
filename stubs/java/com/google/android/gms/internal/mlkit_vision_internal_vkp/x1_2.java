// Stand-in for Internal.EnumLiteMap of the protobuf-lite runtime shaded into ML Kit's
// vision-internal-vkp (obfuscated x1_2); its implementers in the pipeline define no members.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public interface x1_2<T> {
}
