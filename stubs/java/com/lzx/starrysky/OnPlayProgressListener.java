// Stand-in for StarrySky's OnPlayProgressListener (com.lzx.starrysky, not served).
package com.lzx.starrysky;

public interface OnPlayProgressListener {
    /** Called about once a second while a song plays; both values in milliseconds. */
    void onPlayProgress(long currentPos, long duration);
}
