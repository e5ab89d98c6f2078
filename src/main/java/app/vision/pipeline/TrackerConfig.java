package app.vision.pipeline;

/** A message of the pipeline stage that the pipeline names only as a field type. */
public final class TrackerConfig {
}
