// Stand-in for one of the measurement library's server-side feature flags (obfuscated bg_2). There is
// no flag server here: the flag is on.
package com.google.android.gms.internal.measurement;

public final class bg_2 {
    private bg_2() {
    }

    public static boolean a() {
        return true;
    }
}
