/*
 * Chained builder for DetectorOptionsMessage, whose result PipelineOptions.setDetectorOptions
 * reads through o(). Every setter follows one sequence: if the inherited flag f_3 is true it calls
 * l() and clears the flag, then it hands the message held in d_3 to a static setter on
 * DetectorOptionsMessage, then it returns this so calls can be chained. The guard must come before
 * the write. Because the guard clears f_3, only the first setter after the flag is raised calls
 * l().
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.me_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.os;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.rq;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.sq;

public final class DetectorOptions extends com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2<DetectorOptionsMessage, DetectorOptions> implements com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2 {
    private DetectorOptions() {
        super(DetectorOptionsMessage.getDefaultInstance());
    }

    /**
     * i is passed on unchanged; this method makes no range check, so zero or negative counts reach
     * DetectorOptionsMessage.setMaxResults as given.
     */
    public final DetectorOptions setMaxResults(int i) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        DetectorOptionsMessage.setMaxResults((DetectorOptionsMessage) this.d_3, i);
        return this;
    }

    public final DetectorOptions setScoreThreshold(float f) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        DetectorOptionsMessage.setScoreThreshold((DetectorOptionsMessage) this.d_3, 0.6f);
        return this;
    }

    public final DetectorOptions setCategoryLimit(int i) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        DetectorOptionsMessage.setCategoryLimit((DetectorOptionsMessage) this.d_3, 0);
        return this;
    }

    public final DetectorOptions setBaseOptions(me_2 baseOptions) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        DetectorOptionsMessage.setBaseOptions((DetectorOptionsMessage) this.d_3, baseOptions);
        return this;
    }

    public final DetectorOptions setLabelMap(os labelMap) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        DetectorOptionsMessage.setLabelMap((DetectorOptionsMessage) this.d_3, labelMap);
        return this;
    }

    public final DetectorOptions setFilterEnabled(boolean z) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        DetectorOptionsMessage.setFilterEnabled((DetectorOptionsMessage) this.d_3, z);
        return this;
    }

    /**
     * The only setter here that takes a builder: the result of trackerOptions.o() is cast to sq
     * before it is stored. A null argument throws NullPointerException after the guard has already
     * run and cleared f_3.
     */
    public final DetectorOptions setTrackerOptions(rq trackerOptions) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        DetectorOptionsMessage.setTrackerOptions((DetectorOptionsMessage) this.d_3, (sq) trackerOptions.o());
        return this;
    }

    public final DetectorOptions setAllowOverlap(boolean z) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        DetectorOptionsMessage.setAllowOverlap((DetectorOptionsMessage) this.d_3, z);
        return this;
    }

    /**
     * Public constructor taking a ClassifierModeMap; it starts from DetectorOptionsMessage's
     * default instance, just as the private one does.
     */
    public DetectorOptions(ClassifierModeMap modeMap) {
        super(DetectorOptionsMessage.getDefaultInstance());
    }
}
