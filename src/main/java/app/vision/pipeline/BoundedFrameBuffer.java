package app.vision.pipeline;

import android.annotation.SuppressLint;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.kl;

import java.util.HashMap;
import java.util.Map;

/**
 * Bounded buffer of frames keyed by timestamp; frames are dropped once the
 * given capacity is reached
 *
 * @param <T> type of the buffered frames
 */
public final class BoundedFrameBuffer<T> {

    /** The size of the buffer */
    private final int capacity;
    /** Buffered frames by timestamp */
    private final Map<Long, T> frames;

    /**
     * Constructor
     *
     * @param capacity the size of the buffer
     */
    @SuppressLint("UseSparseArrays")
    public BoundedFrameBuffer(int capacity) {
        this.capacity = capacity;
        frames = new HashMap<>();
    }

    /**
     * Attempts to add a frame to the buffer. If the buffer is currently full,
     * this method will not block and simply return false
     *
     * @param frame the frame to add to the buffer
     * @param timestamp frame timestamp
     * @return whether the frame was added
     */
    public final synchronized boolean add(T frame, long timestamp) {
        if (frames.size() == capacity) {
            kl.b.b(this, new StringBuilder(47)
                    .append("Buffer is full. Drop frame ")
                    .append(timestamp).toString());
            return false;
        }
        frames.put(timestamp, frame);
        return true;
    }

    /**
     * Removes a frame from the buffer
     *
     * @param timestamp frame timestamp to remove from buffer
     */
    public final synchronized void remove(long timestamp) {
        frames.remove(timestamp);
    }
}
