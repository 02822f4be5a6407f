/*
 * getView looks up a view by id once and keeps it in a SparseArray for later calls. setGone goes
 * through that cache and returns the holder so calls can be chained.
 */
package com.ralvaro.commonlib;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that finds its views by id once and keeps them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * One cache per holder, so a recycled row reuses the lookups it already did.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // An id missing from the row stores null, so the next call searches again.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public BaseViewHolder setGone(int viewId, boolean isGone) {
        getView(viewId).setVisibility(isGone ? View.GONE : View.VISIBLE);
        return this;
    }
}
