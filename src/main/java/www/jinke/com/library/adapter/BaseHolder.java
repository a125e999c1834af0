/*
 * Wraps one row view and caches its children by id in a SparseArray, so each findViewById runs
 * once per row.
 */
package www.jinke.com.library.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * ListView / GridView 行的 ViewHolder，按 id 缓存子 View
 */
public class BaseHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public BaseHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int id) {
        View view = views.get(id);
        // A null result is stored but still counts as a miss, so an absent id is searched again on
        // every call.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
