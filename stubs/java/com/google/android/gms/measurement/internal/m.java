// Stand-in for a measurement library component (obfuscated m) whose field k is wrapped by
// AppMetadataCallable.
package com.google.android.gms.measurement.internal;

public class m {
    public Object k;
}
