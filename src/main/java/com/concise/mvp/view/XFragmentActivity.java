/*
 * Gives a FragmentActivity XActivity's start order: layout and binding, then a presenter from newP
 * attached to this screen, then initData. Here the presenter is made at once in onCreate with no
 * lazy getter. onDestroy detaches it and unbinds the views.
 */
package com.concise.mvp.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;

import com.concise.mvp.kit.KnifeKit;

/**
 * XActivity's life cycle on a plain FragmentActivity: layout, bound views, attached presenter and
 * initData on create; detach and unbind on destroy.
 */
public abstract class XFragmentActivity<P> extends FragmentActivity implements IView<P> {
    private P p;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 or less skips inflating and binding, so unbinder stays null and onDestroy skips it.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            unbinder = KnifeKit.bind(this, getWindow().getDecorView());
        }
        p = newP();
        if (p instanceof XPresent) {
            ((XPresent) p).attachV(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (p instanceof XPresent) {
            ((XPresent) p).detachV();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
