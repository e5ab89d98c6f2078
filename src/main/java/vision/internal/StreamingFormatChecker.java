/*
 * Watches frames passed to a detector and logs a warning when frames whose format reads -1 arrive
 * at a streaming rate. It keeps the arrival times of the last five such frames and warns when
 * those five span less than five seconds. It logs at most once every five seconds.
 */
package vision.internal;

import android.os.SystemClock;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.common.InputImage;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

@KeepForSdk
public class StreamingFormatChecker {
    private static final GmsLogger LOGGER = new GmsLogger("StreamingFormatChecker", "");
    private static final int NUM_FRAMES_DETERMINE_FORMAT = 5;
    private static final long TIMEOUT_DETERMINE_FORMAT = 5000;
    /**
     * Timestamps from elapsedRealtime, oldest first, capped at five entries by the removal below.
     */
    private final LinkedList<Long> recentFrameTimes = new LinkedList<>();
    /**
     * -1 means no warning has been logged yet, so the first qualifying window always logs.
     */
    private long lastWarningTime = -1L;

    @KeepForSdk
    public void checkFrame(@RecentlyNonNull InputImage frame) {
        if (frame.getFormat() != -1) {
            return;
        }

        long now = SystemClock.elapsedRealtime();
        this.recentFrameTimes.add(Long.valueOf(now));
        if (this.recentFrameTimes.size() > NUM_FRAMES_DETERMINE_FORMAT) {
            this.recentFrameTimes.removeFirst();
        }
        // Example: frames at 0, 1000, 2000, 3000 and 4000 ms fill the window with a span of 4000 <
        // 5000, so a warning logs. A sixth frame at 4500 drops the 0 stamp and still qualifies,
        // but only 500 ms have passed since the warning, so nothing is logged.
        if (this.recentFrameTimes.size() == NUM_FRAMES_DETERMINE_FORMAT &&
                now - Preconditions.checkNotNull(this.recentFrameTimes.peekFirst()).longValue() < TIMEOUT_DETERMINE_FORMAT) {
            if (this.lastWarningTime == -1L || now - this.lastWarningTime >= TimeUnit.SECONDS.toMillis(5L)) {
                this.lastWarningTime = now;
                LOGGER.w("StreamingFormatChecker",
                        "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
            }
        }
    }
}
