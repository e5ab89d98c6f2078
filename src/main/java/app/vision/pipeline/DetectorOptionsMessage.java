/*
 * Holds detector settings in eight fields. Each field has a static setter that stores the value
 * and sets that field's own bit in bitField0, so the mask shows which fields were given even when
 * a value equals its default. The three object-valued setters refuse null; the numeric and boolean
 * ones take any value. A shared instance is created at class load, registered with u1_2.A and
 * returned by getDefaultInstance. w supplies new messages, new DetectorOptions builders or that
 * instance.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.me_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.os;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.sq;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class DetectorOptionsMessage extends u1_2<DetectorOptionsMessage, DetectorOptions> implements i3_2 {
    private static final DetectorOptionsMessage DEFAULT_INSTANCE;
    /**
     * Bits follow setter order: maxResults 1, scoreThreshold 2, categoryLimit 4, baseOptions 8,
     * labelMap 16, filterEnabled 32, trackerOptions 64, allowOverlap 128. For example,
     * setMaxResults(m, 0) followed by setAllowOverlap(m, false) leaves 129.
     */
    private int bitField0;
    private int maxResults;
    private float scoreThreshold;
    private int categoryLimit;
    private me_2 baseOptions;
    private os labelMap;
    private boolean filterEnabled;
    private sq trackerOptions;
    private boolean allowOverlap;

    static {
        DetectorOptionsMessage detectorOptionsMessage = new DetectorOptionsMessage();
        DEFAULT_INSTANCE = detectorOptionsMessage;
        u1_2.A(DetectorOptionsMessage.class, detectorOptionsMessage);
    }

    private DetectorOptionsMessage() {
    }

    public static DetectorOptionsMessage getDefaultInstance() {
        // The setters change whatever message they are given, so passing this shared instance to
        // one would change it for every caller of getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

    public static void setMaxResults(DetectorOptionsMessage message, int maxResults) {
        message.maxResults = maxResults;
        message.bitField0 |= 1;
    }

    public static void setScoreThreshold(DetectorOptionsMessage message, float scoreThreshold) {
        message.scoreThreshold = scoreThreshold;
        message.bitField0 |= 2;
    }

    public static void setCategoryLimit(DetectorOptionsMessage message, int categoryLimit) {
        message.categoryLimit = categoryLimit;
        message.bitField0 |= 4;
    }

    public static void setBaseOptions(DetectorOptionsMessage message, me_2 baseOptions) {
        // getClass() throws NullPointerException on null before the field or the bit changes;
        // setLabelMap and setTrackerOptions guard the same way.
        baseOptions.getClass();
        message.baseOptions = baseOptions;
        message.bitField0 |= 8;
    }

    public static void setLabelMap(DetectorOptionsMessage message, os labelMap) {
        labelMap.getClass();
        message.labelMap = labelMap;
        message.bitField0 |= 16;
    }

    public static void setFilterEnabled(DetectorOptionsMessage message, boolean filterEnabled) {
        message.filterEnabled = filterEnabled;
        message.bitField0 |= 32;
    }

    public static void setTrackerOptions(DetectorOptionsMessage message, sq trackerOptions) {
        trackerOptions.getClass();
        message.trackerOptions = trackerOptions;
        message.bitField0 |= 64;
    }

    public static void setAllowOverlap(DetectorOptionsMessage message, boolean allowOverlap) {
        message.allowOverlap = allowOverlap;
        message.bitField0 |= 128;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        // w(5, …) maps to case 4 and gives a new DetectorOptions builder; w(2, …) gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return u1_2.B(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            case 3:
                return new DetectorOptionsMessage();
            case 4:
                return new DetectorOptions(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
