/*
 * Wraps one RecyclerView row and caches its child views by id in a SparseArray, so binding the
 * same row again skips findViewById after the first lookup. Each setter goes through getView and
 * returns the holder, so calls chain, for example setText(...).setVisible(...).
 */
package com.pririren.component.main.recycler;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of BaseRecyclerAdapter; caches the views it finds by id. */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // A cached null also counts as a miss, so an id missing from the row is searched again on
        // every call.
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        // The cast is unchecked here; a wrong target type fails with ClassCastException where the
        // caller assigns the result, as in setText.
        return (V) v;
    }

    public BaseViewHolder2 setText(int id, CharSequence text) {
        TextView tv = getView(id);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder2 setImageResource(int id, int resId) {
        ImageView iv = getView(id);
        iv.setImageResource(resId);
        return this;
    }

    public BaseViewHolder2 setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder2 setOnClickListener(int id, View.OnClickListener l) {
        getView(id).setOnClickListener(l);
        return this;
    }
}
