package app.vision.pipeline;

import com.google.android.libraries.vision.visionkit.pipeline.i;

/** Callback receiving objects from the pipeline */
public interface FrameListener {

    void onFrame(i frame);
}
