package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.ll;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.qk;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.r80;

/**
 * Immutable frame to be processed by the pipeline
 *
 */
public final class Frame {

    /** The underlying bytes of the frame */
    private final byte[] data;
    private final ll metadata;
    private final r80 config;
    private final qk quality;
    /** The frame timestamp */
    private final long timestamp;

    /**
     * Constructor
     *
     * @param data frame bytes
     * @param timestamp frame timestamp
     * @param metadata frame metadata
     * @param config frame config
     * @param quality frame quality
     * @param source unused
     */
    public Frame(byte[] data,
                 long timestamp,
                 ll metadata,
                 r80 config,
                 qk quality,
                 FrameSource source) {

        this.data = data;
        this.timestamp = timestamp;
        this.metadata = metadata;
        this.config = config;
        this.quality = quality;
    }

    public final byte[] getData() {
        return data;
    }

    public final ll getMetadata() {
        return metadata;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final r80 getConfig() {
        return config;
    }

    public final qk getQuality() {
        return quality;
    }
}
