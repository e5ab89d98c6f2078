// Stand-in for one of the measurement library's server-side feature flags (obfuscated sd_2). There is
// no flag server here: the flag is on.
package com.google.android.gms.internal.measurement;

public final class sd_2 {
    private sd_2() {
    }

    public static boolean a() {
        return true;
    }
}
