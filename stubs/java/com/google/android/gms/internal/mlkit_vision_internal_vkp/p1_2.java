// Stand-in for GeneratedMessageLite.ExtendableBuilder of the protobuf-lite runtime shaded into ML Kit's
// vision-internal-vkp (obfuscated p1_2): a builder of a message that may carry extensions.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public abstract class p1_2<M, B> extends o1_2<M, B> {
    protected p1_2(M defaultInstance) {
        super(defaultInstance);
    }
}
