/*
 * Lets ItemTouchHelper drag only the adapter's data rows up and down, turning adapter positions
 * into data indices by subtracting the header count. getMovementFlags blocks rows outside the data
 * range, onMove refuses drops there and passes moves to onItemMove, long-press start is off and
 * swipes do nothing.
 */
package com.pririren.component.main.recycler.callback;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pririren.component.main.recycler.BaseRecyclerAdapter;

/** Vertical drag sorting of a BaseRecyclerAdapter's rows (header and footer stay put). */
public class ItemDragCallback extends ItemTouchHelper.Callback {
    private final BaseRecyclerAdapter<?, ?> adapter;

    public ItemDragCallback(BaseRecyclerAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Example: with one header, adapter position 3 is data index 2; the header gives -1 and a
        // footer gives the data size or more, so both get no flags.
        int p = viewHolder.getAdapterPosition() - adapter.getHeaderCount();
        if (p < 0 || p >= adapter.getData().size()) return 0;
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int f = from.getAdapterPosition() - adapter.getHeaderCount();
        int t = to.getAdapterPosition() - adapter.getHeaderCount();
        // Only the target is checked, since getMovementFlags already kept the source inside the
        // data; returning false leaves the row in place.
        if (t < 0 || t >= adapter.getData().size()) return false;
        adapter.onItemMove(f, t);
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
