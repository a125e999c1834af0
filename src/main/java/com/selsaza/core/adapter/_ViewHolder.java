/*
 * RecyclerView holder that keeps its item view as rootView and stores each child it finds by id in
 * a SparseArray, so repeated getView calls during binding skip findViewById. The cast to the
 * caller's view type is unchecked and fails where the value is used if the type is wrong.
 */
package com.selsaza.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * RecyclerView 的通用 ViewHolder，按 id 缓存子 View
 */
public class _ViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;
    private final SparseArray<View> views = new SparseArray<>();

    public _ViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
