package com.concise.mvp.view;

import android.os.Bundle;

/**
 * The view side of a screen: the layout it shows, what it does once that layout is bound, and the
 * presenter it works with.
 */
public interface IView<P> {

    /** Layout resource to inflate; 0 means the screen sets up its own views. */
    int getLayoutId();

    /** Runs once the layout is inflated and bound and the presenter is attached. */
    void initData(Bundle savedInstanceState);

    /** Creates the presenter, or returns null for a screen without one. */
    P newP();
}
