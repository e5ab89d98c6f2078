// Stand-in for the measurement library's wrapper (obfuscated qg_2) around a component's value.
package com.google.android.gms.internal.measurement;

public class qg_2 {
    private final Object value;

    public qg_2(Object value) {
        this.value = value;
    }
}
