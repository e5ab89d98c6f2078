// Stand-in for the constructor MultiFlavorDetectorCreator(Set) of ML Kit vision-common, which is
// package-private in the served AAR: this subclass in the same package makes it callable.
package com.google.mlkit.vision.common.internal;

import java.util.Set;

public class c extends MultiFlavorDetectorCreator {
    public c(Set<Registration> registrations) {
        super(registrations);
    }
}
