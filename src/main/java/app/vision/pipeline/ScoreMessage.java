package app.vision.pipeline;

/** A message of the pipeline config that the pipeline names only as a list element type. */
public final class ScoreMessage {
}
