// Stand-in for a VisionKit pipeline proto enum (obfuscated m) of ML Kit's vision-internal-vkp that the
// pipeline names only as a type; its values are not known here.
package com.google.android.libraries.vision.visionkit.pipeline;

public enum m {
}
