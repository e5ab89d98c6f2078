/*
 * Pass-through to ButterKnife.bind for the fields of target found inside source; the caller keeps
 * the returned Unbinder to clear those fields later.
 */
package com.concise.mvp.kit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Binds a target's views through its generated X_ViewBinding class (found by ButterKnife at run
 * time); a class without one gets an empty binding.
 */
public class KnifeKit {
    private KnifeKit() {}

    public static Unbinder bind(Object target, View source) {
        return ButterKnife.bind(target, source);
    }
}
