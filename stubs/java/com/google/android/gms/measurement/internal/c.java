// Stand-in for a measurement library component (obfuscated c) that ComponentBase hands out as the
// app metrics; nothing here calls into it.
package com.google.android.gms.measurement.internal;

public class c {
}
