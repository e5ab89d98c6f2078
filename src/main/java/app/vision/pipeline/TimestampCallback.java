/*
 * Callback contract with a single method, onTimestamp, that receives a long.
 */
package app.vision.pipeline;

public interface TimestampCallback {

    void onTimestamp(long timestamp);
}
