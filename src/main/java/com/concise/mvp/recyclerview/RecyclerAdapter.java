/*
 * Holds the rows a RecyclerView shows in one list that the adapter owns, and reports every change
 * so the view redraws the right rows. getItemCount and subclasses read that same list, and the
 * context passed in backs the colour and drawable helpers.
 */
package com.concise.mvp.recyclerview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter over a list of items: setData replaces them, addDataup puts rows before the
 * present ones, clearData empties the list; each tells the RecyclerView.
 */
public abstract class RecyclerAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {
    protected Context context;
    // public: NReadItemAdapter's posted passes (NReadItemAdapter$6...) mark its rows from outside it
    public List<T> data = new ArrayList<>();
    private RecyclerItemCallback<T, F> recItemClick;

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // don't reach the adapter. A null argument just leaves the list empty.
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addDataup(List<T> data) {
        // A null or empty list returns here with no notice sent.
        if (data != null && !data.isEmpty()) {
            // Example: with 5 rows shown and 3 added, the new rows take positions 0 to 2 and the
            // old ones move to 3 to 7. This matches the range reported next.
            this.data.addAll(0, data);
            notifyItemRangeInserted(0, data.size());
        }
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public RecyclerItemCallback<T, F> getRecItemClick() {
        return recItemClick;
    }

    public void setRecItemClick(RecyclerItemCallback<T, F> recItemClick) {
        this.recItemClick = recItemClick;
    }

    protected int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    protected Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
