/*
 * Keeps one view reference: attachV replaces any earlier one, detachV clears it, and getV returns
 * whichever is current or null.
 */
package com.concise.mvp.view;

/**
 * Base presenter. The screen attaches itself when it starts and detaches when it is destroyed, so
 * a reply that arrives later finds getV() null and leaves the gone screen alone.
 */
public class XPresent<V extends IView> {
    private V v;

    public void attachV(V view) {
        v = view;
    }

    public void detachV() {
        v = null;
    }

    public V getV() {
        return v;
    }
}
