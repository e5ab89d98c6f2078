// Stand-in for the measurement library's Handler subclass (obfuscated g2_2) that app.measurement
// creates on the main looper.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class g2_2 extends Handler {
    public g2_2(Looper looper) {
        super(looper);
    }
}
