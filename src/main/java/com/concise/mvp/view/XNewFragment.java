package com.concise.mvp.view;

/**
 * XFragment for screens that look their views up in rootView themselves instead of through a
 * generated binding.
 */
public abstract class XNewFragment<P> extends XFragment<P> {
}
