/*
 * RecyclerView adapter that keeps its items in a private list and inflates one layout per view
 * type. Subclasses fill each row in bindViewHolder. When the list is empty and
 * getEmptyLayoutResource returns a layout, the adapter reports exactly one row of a reserved view
 * type and binds it through onBindEmptyViewHolder. Every data change goes through the
 * _setItemToUpdate, _addItemToUpdate or _removeItemToUpdate methods, and each of them calls
 * notifyDataSetChanged.
 */
package com.selsaza.core.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selsaza.core.interfaces.IChangeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * RecyclerView 通用适配器：一个布局（或按 viewType 选布局），子类在 bindViewHolder 里绑定数据
 */
public abstract class _BaseRecyclerAdapter<T> extends RecyclerView.Adapter<_ViewHolder> implements IChangeAdapter<T> {

    /**
     * This view type is reserved for the empty-state row. If a __getItemViewType override returned
     * -1, onCreateViewHolder would inflate the empty layout for that row.
     */
    private static final int EMPTY_VIEW_TYPE = -1;
    private final List<T> listData = new ArrayList<>();
    private int layoutId;

    public _BaseRecyclerAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public _BaseRecyclerAdapter(int layoutId, List<T> list) {
        this.layoutId = layoutId;
        if (list != null) {
            listData.addAll(list);
        }
    }

    //布局由 getLayoutResource 给出
    public _BaseRecyclerAdapter(List<T> list) {
        // With layoutId 0, a subclass using this constructor has to override getLayoutResource,
        // because the default returns that 0.
        this(0, list);
    }

    protected int getLayoutResource(int viewType) {
        return layoutId;
    }

    protected int __getItemViewType(int position) {
        return 0;
    }

    //列表为空时显示的布局，0 表示不显示
    protected int getEmptyLayoutResource() {
        return 0;
    }

    protected void onBindEmptyViewHolder(_ViewHolder holder) {
    }

    /**
     * Item count, view type and binding all check this one condition, so the three stay consistent
     * with each other.
     */
    private boolean showsEmpty() {
        return listData.isEmpty() && getEmptyLayoutResource() != 0;
    }

    protected abstract void bindViewHolder(@NonNull _ViewHolder holder, int position, T item);

    @NonNull
    @Override
    public _ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == EMPTY_VIEW_TYPE ? getEmptyLayoutResource() : getLayoutResource(viewType);
        return new _ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull _ViewHolder holder, int position) {
        // In the empty state, position 0 has no item behind it, so getItem is not called.
        if (showsEmpty()) {
            onBindEmptyViewHolder(holder);
            return;
        }
        bindViewHolder(holder, position, getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? EMPTY_VIEW_TYPE : __getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Example: an empty list with an empty layout gives 1, an empty list without one gives 0,
        // and three items give 3.
        return showsEmpty() ? 1 : listData.size();
    }

    public T getItem(int position) {
        return listData.get(position);
    }

    public List<T> getListData() {
        // Returns the live backing list. The RecyclerView is not told about changes made through
        // it until a notify call is made.
        return listData;
    }

    public boolean _isEmpty() {
        return listData.isEmpty();
    }

    //替换全部数据
    @Override
    public void _setItemToUpdate(List<T> list) {
        listData.clear();
        if (list != null) {
            listData.addAll(list);
        }
        // The adapter is notified even when the list was empty before and after, so the empty row
        // is refreshed as well.
        notifyDataSetChanged();
    }

    @SafeVarargs
    public final void _setItemToUpdate(T... items) {
        // A null array becomes a null list, which clears all items.
        _setItemToUpdate(items == null ? null : Arrays.asList(items));
    }

    //追加到末尾
    @Override
    public void _addItemToUpdate(List<T> list) {
        if (list != null && !list.isEmpty()) {
            listData.addAll(list);
            notifyDataSetChanged();
        }
    }

    //插入到 position
    public void _addItemToUpdate(int position, List<T> list) {
        if (list != null && !list.isEmpty()) {
            // position must lie between 0 and the current size, inclusive, or addAll throws
            // IndexOutOfBoundsException.
            listData.addAll(position, list);
            notifyDataSetChanged();
        }
    }

    public void _removeItemToUpdate(T item) {
        // Removes only the first element that is equal by equals. If none matches, nothing is
        // notified.
        if (listData.remove(item)) {
            notifyDataSetChanged();
        }
    }
}
