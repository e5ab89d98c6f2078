/*
 * Checks the vision pipeline helpers: a size-bounded frame buffer keyed by timestamp, message
 * builders that build once and copy only after a change, and the ordinal map ClassifierModeMap
 * keeps for t1_2 constants. Each test is independent and runs under Robolectric so that
 * android.util.Log output can be read through ShadowLog.
 */
package app.vision.pipeline;

import static org.junit.Assert.*;

import android.app.Application;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.ls;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.me_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.qt;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.t1_2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PipelineTest {

    /**
     * Builds a two-byte frame with the given timestamp.
     */
    private static Frame frame(long timestamp) {
        return new FrameBuilder().setData(new byte[]{1, 2}).setTimestamp(timestamp).build();
    }

    @Test
    public void framesAreBufferedByTimestampAndDroppedWhenFull() {
        // Capacity 2, so a third frame is refused until one is removed.
        BoundedFrameBuffer<Frame> buffer = new BoundedFrameBuffer<>(2);
        Frame first = frame(1L);
        assertArrayEquals(new byte[]{1, 2}, first.getData());
        assertTrue(buffer.add(first, first.getTimestamp()));
        assertTrue(buffer.add(frame(2L), 2L));
        ShadowLog.clear();
        // With two frames held, each further add returns false and writes a log line; the second
        // line, for the frame with timestamp 3, is checked below.
        assertFalse(buffer.add(frame(2L), 2L));
        assertFalse(buffer.add(frame(3L), 3L));
        assertEquals("Buffer is full. Drop frame 3", ShadowLog.getLogsForTag("BoundedFrameBuffer").get(1).msg);
        // Removing by timestamp 1 frees a slot, so frame 3 fits and frame 4 is refused again.
        buffer.remove(1L);
        assertTrue(buffer.add(frame(3L), 3L));
        assertFalse(buffer.add(frame(4L), 4L));
    }

    @Test
    public void messagesAreBuiltThroughTheirBuildersAndCopiedOnTheNextChange() {
        DetectorOptions detector = new DetectorOptions(null).setMaxResults(3).setBaseOptions(new me_2()).setAllowOverlap(true);
        PipelineOptions pipeline = PipelineConfig.newBuilder().setPipelineName("objects").setEnabled(true)
                .setTrackerConfig(new qt()).setDetectorConfig(new ls()).setDetectorOptions(detector)
                .setOutputConfig(DetectorParamsMessage.newBuilder())
                .setInputSpec(PipelineStageMessage.newBuilder()
                        .setDetector(new ModelSpecBuilder(null).setClientOptions(new TfLiteClientOptions(null).setClientName("c")).o()).o());
        ResultBuilderB builder = ResultMessage2.newBuilder().setHeader(pipeline)
                .setOptions(new OptionsBuilder(null).setEnabled(true))
                .setStatus(ResultFlags.newBuilder().setModelName("model").setUseCache(true));
        // o() builds the message. A second o() with no change in between returns the same
        // instance, while o() after setBody returns a new one.
        ResultMessage2 built = builder.o();
        assertSame(built, builder.o());
        assertNotSame(ResultMessage2.getDefaultInstance(), built);
        assertFalse(built.getStatusFlag());
        assertFalse(built.hasLatency());
        assertNotSame(built, builder.setBody(new PipelineResultOptions(null)).o());
        // A null pipeline name is rejected with a NullPointerException at the setter.
        assertThrows(NullPointerException.class, () -> PipelineConfig.newBuilder().setPipelineName(null));
        // The default Result carries an empty items list.
        assertTrue(Result.getDefaultInstance().getItemsList().isEmpty());
    }

    @Test
    public void switchMapGivesEachRuntimeMethodItsOwnCase() {
        // Looks up each t1_2 constant's case in ClassifierModeMap.ordinalMap by ordinal.
        // NEW_MUTABLE_INSTANCE gets case 1, and the sorted cases being exactly 1 to 7 shows that
        // all seven constants have distinct, non-zero cases.
        int[] cases = new int[t1_2.a().length];
        for (t1_2 method : t1_2.a()) {
            cases[method.ordinal()] = ClassifierModeMap.ordinalMap[method.ordinal()];
        }
        assertEquals(1, cases[t1_2.NEW_MUTABLE_INSTANCE.ordinal()]);
        Arrays.sort(cases);
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6, 7}, cases);
    }
}
