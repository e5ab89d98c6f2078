// Stand-in for one of the measurement library's server-side feature flags (obfuscated wf_2). There is
// no flag server here: the flag is on.
package com.google.android.gms.internal.measurement;

public final class wf_2 {
    private wf_2() {
    }

    public static boolean a() {
        return true;
    }
}
