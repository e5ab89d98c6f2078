// Stand-in for MessageLiteOrBuilder of the protobuf-lite runtime shaded into ML Kit's
// vision-internal-vkp (obfuscated i3_2): the marker every pipeline message and builder carries.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public interface i3_2 {
}
