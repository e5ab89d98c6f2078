// Stand-in for the measurement library's named script function (obfuscated lb_2): a name and the
// function object registered under it.
package com.google.android.gms.internal.measurement;

public class lb_2 {
    private final String name;
    private final Object function;

    public lb_2(String name, Object function) {
        this.name = name;
        this.function = function;
    }
}
