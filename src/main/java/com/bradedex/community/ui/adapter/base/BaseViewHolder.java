/*
 * Caches the child views of one list row for getView-style adapters. getViewHolder inflates a row
 * only when no recycled view is passed in, and stores the new holder in that row's tag so later
 * calls reuse it. getViewByViewId then looks each id up once and keeps the result keyed by id.
 */
package com.bradedex.community.ui.adapter.base;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.util.SparseArrayCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 *        控件缓存器
 **/

public class BaseViewHolder {
    /**
     * Maps a view id to the child view found for it; filled lazily by getViewByViewId.
     */
    private SparseArrayCompat<View> viewSparseArrayCompat;
    private View convertView;

    public BaseViewHolder(View convertView) {
        viewSparseArrayCompat = new SparseArrayCompat<>();
        this.convertView = convertView;
    }

    public static BaseViewHolder getViewHolder(Context context, int position, View convertView, ViewGroup parent, @LayoutRes int layoutId) {
        BaseViewHolder baseViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            baseViewHolder = new BaseViewHolder(convertView);
            convertView.setTag(baseViewHolder);
        } else {
            // A recycled row must carry a tag set by this method, because any other tag fails this
            // cast.
            baseViewHolder = (BaseViewHolder) convertView.getTag();
        }
        return baseViewHolder;
    }

    /**
     * 根据viewId获取控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getViewByViewId(@IdRes int viewId) {
        View view = viewSparseArrayCompat.get(viewId);

        // A missing id stores null, so later calls for that id search the row again.
        if (view == null) {
            view = convertView.findViewById(viewId);
            viewSparseArrayCompat.put(viewId, view);

        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller uses the result.
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

}
