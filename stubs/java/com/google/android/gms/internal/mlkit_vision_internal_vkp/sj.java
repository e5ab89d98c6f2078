// Stand-in for an ML Kit vision-internal-vkp message (obfuscated sj) that the pipeline messages use
// only as a field type or class token.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class sj {
}
