/*
 * Gives pages a release hook that runs before XFragment's own teardown.
 */
package com.concise.mvp.view;

/**
 * XFragment for the tab pages that the main screen shows and hides; onDestoryLazy is their hook
 * for releasing what initData set up, called when the fragment is destroyed.
 */
public abstract class XLazyFragment<P> extends XFragment<P> {

    public void onDestoryLazy() {
    }

    @Override
    public void onDestroy() {
        // Runs first, while getP() still returns the attached presenter.
        onDestoryLazy();
        super.onDestroy();
    }
}
