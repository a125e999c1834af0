/*
 * Generic adapter for ListView or GridView that copies the given items into its own list and uses
 * one layout for every row. getView inflates a row only when no recycled view is offered and keeps
 * a ViewHolder in that view's tag. On reuse it takes the holder back from the tag, and the
 * subclass fills the row in bindViewHolder. The holder remembers each child view by id, so
 * findViewById runs once per id per row.
 */
package com.selsaza.core.adapter;

import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView 通用适配器
 */
public abstract class _BaseAdapter<T> extends BaseAdapter {

    private final int layoutId;
    private final List<T> listData = new ArrayList<>();

    public _BaseAdapter(int layoutId, List<T> list) {
        this.layoutId = layoutId;
        // A null list leaves the adapter empty. The elements are added to a private list, so
        // adding to or removing from the caller's list later has no effect here.
        if (list != null) {
            listData.addAll(list);
        }
    }

    public abstract void bindViewHolder(@NonNull ViewHolder holder, int position, T item);

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public T getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means the list has no row to recycle. Only then is the layout
        // inflated and a new holder attached.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindViewHolder(holder, position, getItem(position));
        return convertView;
    }

    public static class ViewHolder {
        public final View rootView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View rootView) {
            this.rootView = rootView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            // A null result counts as not cached, so an id that is missing from the layout is
            // searched for again on every call.
            if (view == null) {
                view = rootView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
