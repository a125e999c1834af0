/*
 * Generic ViewPager adapter that builds every page from the same layout. instantiateItem inflates
 * a fresh view, lets the subclass bind it to the item at that position, adds it to the container
 * and returns the view itself as the page's key. isViewFromObject therefore compares by identity,
 * and destroyItem removes that same view. Pages are not recycled; each one is inflated again when
 * it is needed.
 */
package com.selsaza.core.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 通用适配器：每页一个布局
 */
public abstract class _BasePagerAdapter<T> extends PagerAdapter {

    private final int layoutId;
    private final List<T> listData = new ArrayList<>();

    public _BasePagerAdapter(int layoutId, List<T> list) {
        this.layoutId = layoutId;
        if (list != null) {
            listData.addAll(list);
        }
    }

    public abstract void bindViewHolder(@NonNull _ViewsHolder holder, int position, T item);

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Passing false keeps inflate from attaching the page, because addView below does that.
        // The container still supplies the layout params for the inflated root.
        View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        bindViewHolder(new _ViewsHolder(view), position, listData.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * The same holder as the list adapter's, which caches child views by id, under the pager's own
     * name.
     */
    public static class _ViewsHolder extends _BaseAdapter.ViewHolder {
        public _ViewsHolder(View rootView) {
            super(rootView);
        }
    }
}
