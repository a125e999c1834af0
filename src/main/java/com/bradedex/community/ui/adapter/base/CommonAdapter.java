/*
 * Base class for ListView and GridView adapters that use one item layout. It keeps the list and
 * layout id, gets a holder for each row from BaseViewHolder.getViewHolder, and passes the holder,
 * item and position to the subclass's convert.
 */
package com.bradedex.community.ui.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter with one item layout: subclasses fill each row in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    /**
     * May be null; getCount then returns 0 and no row is built.
     */
    protected List<T> dataList;
    protected int itemLayoutId;

    public CommonAdapter(Context context, @LayoutRes int itemLayoutId, List<T> dataList) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        this.dataList = dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
        // Redraws with the new list right away.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        // Has no bounds or null check; only positions below getCount are asked for.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getViewHolder gets convertView and the layout id; convert then fills whatever holder it
        // returns.
        BaseViewHolder holder = BaseViewHolder.getViewHolder(context, position, convertView, parent, itemLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    protected abstract void convert(BaseViewHolder holder, T item, int position);
}
