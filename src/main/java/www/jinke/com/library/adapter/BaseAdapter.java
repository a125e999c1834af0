/*
 * Adapts a List to ListView or GridView with one row layout. getView inflates a row only when no
 * recycled view is given and stores a BaseHolder in its tag. A recycled row reuses that holder.
 * Either way, the subclass's onBind fills the row from the item at that position.
 */
package www.jinke.com.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView 通用适配器：一个布局，子类在 onBind 里绑定数据
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected final Context context;
    protected final List<T> datas;
    private final int layoutId;

    public BaseAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing. Any other
        // list is kept by reference, and changes to it appear after the adapter is notified.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.layoutId = layoutId;
    }

    public abstract void onBind(BaseHolder holder, T item, int position);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across inserts or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new BaseHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view is assumed to come from this adapter, because its tag must hold a
            // BaseHolder, or the cast fails.
            holder = (BaseHolder) convertView.getTag();
        }
        // onBind runs for new and recycled rows alike, so it must set every child it uses, or old
        // values from a recycled row remain.
        onBind(holder, getItem(position), position);
        return convertView;
    }
}
