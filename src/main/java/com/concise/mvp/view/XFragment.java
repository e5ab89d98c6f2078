/*
 * Spreads a fragment's setup over its life cycle: onAttach keeps the host activity, onCreateView
 * inflates and binds the layout, and onViewCreated creates the presenter and runs initData. Views
 * are unbound in onDestroyView, but the presenter is only detached in onDestroy. So a presenter
 * outlives a destroyed and rebuilt view, and initData runs again with each new view against that
 * same presenter.
 */
package com.concise.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.concise.mvp.kit.KnifeKit;

/**
 * Base fragment: inflates getLayoutId() into rootView and binds it; once the view exists the
 * presenter is created and attached and initData runs. The views are unbound with the view, the
 * presenter is detached when the fragment is destroyed.
 */
public abstract class XFragment<P> extends Fragment implements IView<P> {
    protected Activity context;
    protected View rootView;
    private P p;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity host is stored; any other context leaves the field as it was.
        if (context instanceof Activity) {
            this.context = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() > 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = KnifeKit.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ensures the presenter is attached before initData. On a rebuilt view this returns the
        // existing presenter.
        getP();
        initData(savedInstanceState);
    }

    public P getP() {
        if (p == null) {
            p = newP();
            if (p instanceof XPresent) {
                ((XPresent) p).attachV(this);
            }
        }
        return p;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so each binding is unbound once, even if onDestroyView runs again before a
            // new view is bound.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (p instanceof XPresent) {
            ((XPresent) p).detachV();
        }
        p = null;
    }
}
