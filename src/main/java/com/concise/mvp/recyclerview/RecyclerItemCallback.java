package com.concise.mvp.recyclerview;

/**
 * Item click handed from an adapter to its screen: the position, the item, a tag telling which
 * part was clicked, and the holder.
 */
public abstract class RecyclerItemCallback<T, F> {

    /** Does nothing here: the screens override it, and some call it through super first. */
    public void onItemClick(int position, T model, int tag, F holder) {
    }
}
