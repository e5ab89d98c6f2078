// Stand-in for the measurement library's consent state enum (obfuscated y_2).
package com.google.android.gms.measurement.internal;

public enum y_2 { UNINITIALIZED, DEFAULT, DENIED, GRANTED }
