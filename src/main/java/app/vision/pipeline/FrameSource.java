package app.vision.pipeline;

/** The source of a frame, which Frame takes and does not keep. */
public final class FrameSource {
}
