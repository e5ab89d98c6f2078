package app.vision.pipeline;

/** A message of the pipeline config that the pipeline names only as a field type. */
public final class ProfileConfig {
}
