/*
 * Runs a screen's start in a fixed order: super.onCreate, status bar height, layout and view
 * binding, presenter, then initData. This lets initData use bound views and getP(). onDestroy
 * undoes it by detaching the presenter, dropping it, then unbinding the views.
 */
package com.concise.mvp.view;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import com.concise.mvp.base.StatusBarUtil;
import com.concise.mvp.kit.KnifeKit;

/**
 * Base activity: inflates getLayoutId(), binds its views, creates and attaches the presenter,
 * then calls initData; on destroy it detaches the presenter and unbinds the views.
 */
public abstract class XActivity<P> extends AppCompatActivity implements IView<P> {

    /** Status bar height in px, set by every XActivity that starts; screens size their top spacer with it. */
    public static int titlehight;

    protected Activity context;
    private P p;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        titlehight = StatusBarUtil.getStatusBarHeight(this);
        // A layout id of 0 or less skips both inflating and binding, which leaves unbinder null
        // for onDestroy to skip.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            unbinder = KnifeKit.bind(this, getWindow().getDecorView());
        }
        // Called for its effect: the presenter exists and is attached before initData runs.
        getP();
        initData(savedInstanceState);
    }

    public P getP() {
        // Creates and attaches only on the first call. If newP returns null, newP is called again
        // on each getP.
        if (p == null) {
            p = newP();
            if (p instanceof XPresent) {
                ((XPresent) p).attachV(this);
            }
        }
        return p;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (p instanceof XPresent) {
            ((XPresent) p).detachV();
        }
        // Cleared so that a later getP makes a new presenter instead of handing back the detached
        // one.
        p = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
