// Stand-in for GeneratedMessageLite.MethodToInvoke of the protobuf-lite runtime shaded into ML Kit's
// vision-internal-vkp (obfuscated t1_2): a() gives its constants; a message's w(int, ...) takes
// their ordinal plus one.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public enum t1_2 {
    GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE,
    NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER;

    public static t1_2[] a() {
        return values();
    }
}
