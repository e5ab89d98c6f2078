package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.ll;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.qk;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.r80;

/**
 * Builds a {@link Frame} container that corresponds to a frame to be processed by the pipeline
 *
 */
public final class FrameBuilder {

    /** The underlying bytes of the frame */
    private byte[] data;
    private ll metadata;
    private r80 config;
    private qk quality;
    /** The frame timestamp */
    private long timestamp;

    public FrameBuilder() {}

    /** Returns a built {@link Frame} object */
    public final Frame build() {
        return new Frame(data, timestamp, metadata, config, quality, null);
    }

    public final FrameBuilder setData(byte[] data) {
        this.data = data;
        return this;
    }

    public final FrameBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public final FrameBuilder setMetadata(ll metadata) {
        this.metadata = metadata;
        return this;
    }

    public final FrameBuilder setConfig(r80 o2Config) {
        config = o2Config;
        return this;
    }

    public final FrameBuilder setQuality(qk frameQuality) {
        quality = frameQuality;
        return this;
    }
}
