// Stand-in for the measurement library's utilities and storage (obfuscated g0_2): i0 tells whether
// a string is a decimal number, and v keeps the time a session was last reset.
package com.google.android.gms.measurement.internal;

import java.util.regex.Pattern;

public class g0_2 {
    private static final Pattern NUMBER = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
    private long sessionResetTime;

    public static boolean i0(String value) {
        return value != null && NUMBER.matcher(value).matches();
    }

    public void v(long time) {
        this.sessionResetTime = time;
    }
}
