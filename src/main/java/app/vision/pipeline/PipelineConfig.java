/*
 * Large configuration message with many optional sub-message, flag, count and list fields, one
 * shared default instance registered through u1_2.A at class load, and a w method that answers
 * integer request codes. Static helpers change a given instance in place. Each setter stores its
 * value and ORs a presence bit into bitField0, and each list adder replaces the list with
 * u1_2.t(list) before appending whenever a() on the list is false. The public set-style methods
 * forward to these setters or to addItems, so each of the seven presence bits is set in exactly
 * one method. newBuilder obtains a PipelineOptions from the default instance.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.bp;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.d2_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.fo;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.fr;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.lo;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.m5_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.me_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.ng_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.os;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.p60;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.qt;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.r9_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.ro;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.rs;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.sj;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.up;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.wj;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.xk;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zn;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zr;

public final class PipelineConfig extends u1_2<PipelineConfig, PipelineOptions> implements i3_2 {
    private static final PipelineConfig DEFAULT_INSTANCE;
    private PipelineStageMessage settings;
    private boolean enabled;
    private int kind;
    private int mode;
    private m5_2 extraConfig;
    private boolean tracking;
    private ProfileConfig profileConfig;
    private boolean verbose;
    private boolean debug;
    private r9_2 imageConfig;
    private p60 trackerConfig;
    private sj classifier;
    private wj segmenter;
    private bp landmarks;
    private fo contours;
    private ro overlay;
    private zn scoring;
    private xk filter;
    private lo output;
    private int maxCount;
    private int bitField0;
    private int bitField1;
    private up timeout;
    private FrameResult frameResult;
    private fr overlayConfig;
    private ModelSpec modelSpec;
    private TrackingOptions trackingOptions;
    private DetectorConfig detectorConfig;
    private ResultSet resultSet;
    private FrameConfigMessage frameConfig;
    private boolean flag;
    private qt options;
    private DetectorParamsMessage config;
    private DetectorOptionsMessage detectorOptions;
    private PoseConfigMessage poseConfig;
    private ng_2 cameraConfig;
    private ThresholdOptions thresholdOptions;
    /**
     * Starts at 2; the default branch of w overwrites it with 0 or 1, and code 1 returns whatever
     * it holds at that moment.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Each list starts with the value of u1_2.s(); the add helpers swap in u1_2.t(list) before
     * appending whenever a() on the current list returns false.
     */
    private d2_2<os> items = u1_2.s();
    private d2_2<os> outputList = u1_2.s();
    private d2_2<ScoreMessage> scoreList = u1_2.s();
    private d2_2<me_2> resultList = u1_2.s();
    private d2_2<zr> trackList = u1_2.s();
    private d2_2<TagMessage> tagList = u1_2.s();
    private d2_2<rs> regionList = u1_2.s();
    private d2_2<String> nameList = u1_2.s();
    private d2_2<PipelineOptionsMessage> labelList = u1_2.s();
    private d2_2<String> keyList = u1_2.s();
    private String label = "";
    /**
     * Defaults to 1, not 0, in every new instance.
     */
    private int stageCount = 1;
    private String name = "";

    private PipelineConfig() {
    }

    /**
     * Calls x() on the shared default instance and casts the result; a ClassCastException would
     * surface here if the result were not a PipelineOptions.
     */
    public static PipelineOptions newBuilder() {
        return (PipelineOptions) DEFAULT_INSTANCE.x();
    }

    public static PipelineConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addItems(PipelineConfig pipelineConfig, os item) {
        // Throws NullPointerException for a null item before the list is read or replaced, so a
        // null is never appended.
        item.getClass();
        d2_2<os> list = pipelineConfig.items;
        // When a() is false, the append goes to the replacement list from u1_2.t, which is stored
        // back into the field; otherwise the existing list receives it.
        if (!list.a()) {
            pipelineConfig.items = u1_2.t(list);
        }
        pipelineConfig.items.add(item);
    }

    public static void addTags(PipelineConfig pipelineConfig, TagMessage tagMessage) {
        // Follows the same order as addItems: reject null, replace tagList if a() is false, then
        // append.
        tagMessage.getClass();
        d2_2<TagMessage> list = pipelineConfig.tagList;
        if (!list.a()) {
            pipelineConfig.tagList = u1_2.t(list);
        }
        pipelineConfig.tagList.add(tagMessage);
    }

    // The setters that PipelineOptions calls, each joined to the member above or below that sets the same field.
    public static void setInputSpec(PipelineConfig pipelineConfig, PipelineStageMessage pipelineStageMessage) {
        // Writes settings and bit 16384 through setSettings, including its null check.
        setSettings(pipelineConfig, pipelineStageMessage);
    }

    public static void setCallbackConfig(PipelineConfig pipelineConfig, com.google.android.libraries.vision.visionkit.pipeline.c pipelineMode) {
        // Stores the int from pipelineMode.a() into mode, not the object itself.
        setMode(pipelineConfig, pipelineMode);
    }

    public static void setPipelineName(PipelineConfig pipelineConfig, String name) {
        // Writes the name field; label is not touched.
        setName(pipelineConfig, name);
    }

    public static void setDetectorConfig(PipelineConfig pipelineConfig, os item) {
        // Appends rather than replaces, so calling it twice leaves two more entries in items.
        addItems(pipelineConfig, item);
    }

    public static void setEnabled(PipelineConfig pipelineConfig, boolean value) {
        // Writes the flag field and bit 256; the enabled field is left unchanged.
        setFlag(pipelineConfig, value);
    }

    public static void setTrackerConfig(PipelineConfig pipelineConfig, qt options) {
        // Stores into options with bit 512; trackerConfig is not written.
        setOptions(pipelineConfig, options);
    }

    public static void setOutputConfig(PipelineConfig pipelineConfig, DetectorParamsMessage detectorParamsMessage) {
        // Stores into config with bit 1024; detectorConfig and output keep their values.
        setConfig(pipelineConfig, detectorParamsMessage);
    }

    public static void setFlag(PipelineConfig pipelineConfig, boolean value) {
        // The bit is set even when value is false, so presence is recorded apart from the value;
        // from zero, bitField0 becomes 256.
        pipelineConfig.bitField0 |= 256;
        pipelineConfig.flag = value;
    }

    public static void setOptions(PipelineConfig pipelineConfig, qt options) {
        // Rejects null with a NullPointerException before any field changes, so a failed call
        // leaves both options and bit 512 as they were.
        options.getClass();
        pipelineConfig.options = options;
        pipelineConfig.bitField0 |= 512;
    }

    public static void setConfig(PipelineConfig pipelineConfig, DetectorParamsMessage detectorParamsMessage) {
        // Null input throws here, before the assignment and before bit 1024 is set.
        detectorParamsMessage.getClass();
        pipelineConfig.config = detectorParamsMessage;
        pipelineConfig.bitField0 |= 1024;
    }

    public static void setDetectorOptions(PipelineConfig pipelineConfig, DetectorOptionsMessage detectorOptionsMessage) {
        // Same order: the null check, then the field, then bit 2048.
        detectorOptionsMessage.getClass();
        pipelineConfig.detectorOptions = detectorOptionsMessage;
        pipelineConfig.bitField0 |= 2048;
    }

    public static void setSettings(PipelineConfig pipelineConfig, PipelineStageMessage pipelineStageMessage) {
        // Null check first, then the field, then bit 16384, which is 1 << 14.
        pipelineStageMessage.getClass();
        pipelineConfig.settings = pipelineStageMessage;
        pipelineConfig.bitField0 |= 16384;
    }

    public static void setMode(PipelineConfig pipelineConfig, com.google.android.libraries.vision.visionkit.pipeline.c pipelineMode) {
        // There is no explicit null check; a null pipelineMode fails at a() with a
        // NullPointerException before bit 524288 (1 << 19) is set.
        pipelineConfig.mode = pipelineMode.a();
        pipelineConfig.bitField0 |= 524288;
    }

    public static void setName(PipelineConfig pipelineConfig, String name) {
        // Runs before bit 4194304 (1 << 22) is set, so a null name leaves the bit clear; bits
        // combine by OR, so setFlag then setName gives 256 + 4194304 = 4194560.
        name.getClass();
        pipelineConfig.bitField0 |= 4194304;
        pipelineConfig.name = name;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        // Code 1 returns the memoized byte, 3 returns the u1_2.B result, 4 a new empty
        // PipelineConfig, 5 a new PipelineOptions, and 6 the shared default; any other code, 2
        // included, reaches the default branch.
        switch (i) {
            case 1:
                return this.memoizedIsInitialized;
            case 3:
                // Object table for u1_2.B. Among the empty strings it names os twice, along with
                // me_2, zr, TagMessage, rs, ScoreMessage and PipelineOptionsMessage, and the
                // results of c.g() and k.g().
                Object[] objArr = {"", "", "", os.class, "", me_2.class, "", "", zr.class, "", TagMessage.class,
                        "", "", "", "", "", "", "", "", "", rs.class, "", "", "", "",
                        "", "", "", ScoreMessage.class, "", "", "", "", PipelineOptionsMessage.class, "", "", "", "",
                        "", "", "", "", "", os.class, "", "", "",
                        com.google.android.libraries.vision.visionkit.pipeline.c.g(), "", "", "", "", "",
                        com.google.android.libraries.vision.visionkit.pipeline.k.g(), "", "", "", "", ""};
                PipelineConfig pipelineConfig = DEFAULT_INSTANCE;
                return u1_2.B(pipelineConfig, "", objArr);
            case 4:
                return new PipelineConfig();
            case 5:
                return new PipelineOptions(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Records whether the message has been checked as initialized.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        // Built with the private constructor, so the default instance has lists from u1_2.s(),
        // empty name and label strings, and stageCount 1.
        PipelineConfig pipelineConfig = new PipelineConfig();
        DEFAULT_INSTANCE = pipelineConfig;
        u1_2.A(PipelineConfig.class, pipelineConfig);
    }
}
