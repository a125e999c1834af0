/*
 * Maps a List<T> onto RecyclerView positions laid out as an optional header row, then the data
 * rows, then an optional footer row, so a data index is always the adapter position minus
 * getHeaderCount. The header and the footer are each one vertical LinearLayout that collects the
 * views given to addHeaderView or addFooterView and is bound as a single row of its own view type.
 * onBindViewHolder hands data rows to the subclass's convert and wires row clicks, long clicks and
 * an optional drag handle, turning positions back into data indices. Load-more keeps a loading
 * flag that requestMore sets, so after each onLoadMore the caller must call loadMoreComplete or
 * loadMoreEnd before another request can fire.
 */
package com.pririren.component.main.recycler;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter of the smart-home screens: one row layout, an optional header and footer
 * (each a LinearLayout that views are added to), click and long-click listeners, load-more and
 * drag sorting. Subclasses fill a row in convert.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder2> extends RecyclerView.Adapter<BaseViewHolder2> {
    /**
     * These two view types must stay apart from the values of getDataViewType. A subclass
     * returning either value for a data row would have that row treated as a header or footer and
     * never passed to convert.
     */
    private static final int TYPE_HEADER = 0x100001;
    private static final int TYPE_FOOTER = 0x100002;

    public interface OnItemClickListener {
        /**
         * position is a data index, taken at click time as the adapter position minus the header
         * count. It is negative if the holder has no adapter position, because NO_POSITION is -1.
         */
        void onItemClick(BaseRecyclerAdapter<Object, BaseViewHolder2> adapter, View view, int position);
    }

    /** A long press on a row; returns true when it was consumed. */
    public interface ItemLongClickListener {
        /**
         * By default a long press is routed to onItemRemoveRequest, which returns false. An
         * implementation that overrides neither method leaves the press unconsumed.
         */
        default boolean onItemLongClick(BaseRecyclerAdapter<Object, BaseViewHolder2> adapter, int position) {
            return onItemRemoveRequest(adapter, position);
        }

        /** A long press read as a request to remove the row. */
        default boolean onItemRemoveRequest(BaseRecyclerAdapter<Object, BaseViewHolder2> adapter, int position) {
            return false;
        }
    }

    /**
     * When set, this callback takes precedence over ItemLongClickListener, and the press always
     * counts as consumed.
     */
    public interface ItemLongClickCallback {
        void onItemLongClick(BaseRecyclerAdapter<Object, BaseViewHolder2> adapter, View view, int position);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Not final: setData swaps in a new list, so a list obtained earlier from getData is no longer
     * the one shown.
     */
    protected List<T> data;
    protected final int layoutId;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private OnItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    private ItemLongClickCallback itemLongClickCallback;
    private LoadMoreListener loadMoreListener;
    /**
     * loading blocks repeated onLoadMore calls while a page is being fetched. loadMoreEnd blocks
     * them until setOnLoadMoreListener resets both flags.
     */
    private boolean loading;
    private boolean loadMoreEnd;

    public BaseRecyclerAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        // A null list becomes an empty ArrayList, and a non-null list is kept as given, so edits
        // made by the caller and by this adapter reach the same list.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(VH holder, T item, int position);

    @SuppressWarnings("unchecked")
    protected VH createHolder(View view) {
        // The default holder is a plain BaseViewHolder2. A subclass whose VH is a subtype must
        // override this, or the unchecked cast fails when convert receives the holder.
        return (VH) new BaseViewHolder2(view);
    }

    public T getItem(int position) {
        // position is a data index; an index outside the data gives null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public List<T> getData() {
        return data;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<T> list) {
        data = list == null ? new ArrayList<T>() : list;
        // A full refresh is used because the header and footer rows shift every data position.
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addData(List<T> list) {
        // The items are appended to the list currently held, so list must not be null.
        data.addAll(list);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removeItem(int position) {
        // An index outside the data is ignored without any notify.
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyDataSetChanged();
        }
    }

    public int getHeaderCount() {
        // The count becomes 1 as soon as addHeaderView has created headerLayout, whether or not
        // the layout still has children.
        return headerLayout == null ? 0 : 1;
    }

    private int footerCount() {
        // The footer counts only while its layout has a child, so removeFooterView hides the
        // footer row but keeps the layout for later adds.
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addHeaderView(View view) {
        // Created lazily with MATCH_PARENT width and WRAP_CONTENT height RecyclerView params, so
        // the header spans the list width.
        if (headerLayout == null) {
            headerLayout = new LinearLayout(view.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A view that still has a parent must be detached first, or addView throws
        // IllegalStateException.
        detach(view);
        headerLayout.addView(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(view.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(view);
        footerLayout.addView(view);
        notifyDataSetChanged();
    }

    public void removeFooterView() {
        if (footerLayout != null) {
            // Emptying the footer makes footerCount 0, so the footer row disappears on this
            // refresh.
            footerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    private static void detach(View view) {
        // Views whose parent is not a ViewGroup are left as they are.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    public void setOnItemLongClickListener(ItemLongClickListener l) {
        itemLongClickListener = l;
    }

    /**
     * Sets the same field as setOnItemLongClickListener(ItemLongClickListener), so the last call
     * of either wins.
     */
    public void setItemLongClickListener(ItemLongClickListener l) {
        itemLongClickListener = l;
    }

    public void setOnItemLongClickListener(ItemLongClickCallback l) {
        itemLongClickCallback = l;
    }

    /** Calls l when the list is scrolled to its end, until loadMoreEnd. */
    public void setOnLoadMoreListener(LoadMoreListener l, RecyclerView recyclerView) {
        loadMoreListener = l;
        // Resetting both flags lets a newly set listener load again, even after loadMoreEnd. Each
        // call adds one more scroll listener to recyclerView.
        loadMoreEnd = false;
        loading = false;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom. RecyclerView also calls
                // onScrolled with 0, 0 after a layout change, so a list too short to scroll asks
                // for more right away.
                if (!rv.canScrollVertically(1)) requestMore();
            }
        });
    }

    private void requestMore() {
        // This guard is the only thing stopping bursts of scroll events at the bottom from calling
        // onLoadMore more than once per page.
        if (loadMoreListener != null && !loading && !loadMoreEnd) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public void loadMoreEnd() {
        loading = false;
        loadMoreEnd = true;
    }

    /** Drags start only from the view handleId of a row. */
    @SuppressLint("ClickableViewAccessibility")
    public void setDragHandle(final ItemTouchHelper helper, int handleId) {
        // The helper and id are only stored. The touch listener is attached in onBindViewHolder,
        // so rows bound before this call get no handle until they are bound again.
        dragHelper = helper;
        dragHandleId = handleId;
    }

    public void enableDrag(ItemTouchHelper helper, int handleId) {
        setDragHandle(helper, handleId);
    }

    private ItemTouchHelper dragHelper;
    private int dragHandleId;

    /** Moves a data item (drag sorting), positions counted in the data. */
    public void onItemMove(int from, int to) {
        // Both indexes must lie inside the data, or nothing moves.
        if (from < 0 || to < 0 || from >= data.size() || to >= data.size()) return;
        if (from < to) {
            // Adjacent swaps shift the items in between by one, like removing and reinserting.
            // Moving 0 to 2 in [A,B,C] gives [B,C,A], and moving 2 to 0 gives [C,A,B].
            for (int i = from; i < to; i++) Collections.swap(data, i, i + 1);
        } else {
            for (int i = from; i > to; i--) Collections.swap(data, i, i - 1);
        }
        // Adapter positions include the header. With a header present, moving data 0 to 2 notifies
        // a move from 1 to 3.
        notifyItemMoved(from + getHeaderCount(), to + getHeaderCount());
    }

    /** The view viewId of the row at data position, if that row is laid out. */
    public static View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        RecyclerView.Adapter<?> a = recyclerView.getAdapter();
        // Only a BaseRecyclerAdapter adds a header offset; any other adapter uses an offset of 0.
        int offset = a instanceof BaseRecyclerAdapter ? ((BaseRecyclerAdapter<?, ?>) a).getHeaderCount() : 0;
        // Returns null when that position is not laid out, for example when it is scrolled off
        // screen.
        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForLayoutPosition(position + offset);
        return vh == null ? null : vh.itemView.findViewById(viewId);
    }

    @Override
    public int getItemCount() {
        // For example, a header, five items and a footer with one child give 7.
        return getHeaderCount() + data.size() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is the header, positions 1 to 5 are the five data rows and 6
        // is the footer; getDataViewType gets the data index.
        if (position < getHeaderCount()) return TYPE_HEADER;
        if (position >= getHeaderCount() + data.size()) return TYPE_FOOTER;
        return getDataViewType(position - getHeaderCount());
    }

    protected int getDataViewType(int position) {
        return 0;
    }

    /**
     * Every view type gets the same layout by default. A subclass that returns several types from
     * getDataViewType must override this as well to inflate different rows.
     */
    protected int getLayoutId(int viewType) {
        return layoutId;
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer are single view instances reused by every holder. A holder created
        // earlier may still own them, so they are detached before being wrapped again.
        if (viewType == TYPE_HEADER) { detach(headerLayout); return new BaseViewHolder2(headerLayout); }
        if (viewType == TYPE_FOOTER) { detach(footerLayout); return new BaseViewHolder2(footerLayout); }
        // The parent is passed only for its layout params; attachToRoot is false because
        // RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createHolder(v);
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final BaseViewHolder2 holder, int position) {
        int type = holder.getItemViewType();
        // Header and footer rows have no data and no listeners to bind.
        if (type == TYPE_HEADER || type == TYPE_FOOTER) return;
        final int pos = position - getHeaderCount();
        // pos is the data index, and both data and convert receive it.
        convert((VH) holder, data.get(pos), pos);
        final BaseRecyclerAdapter<Object, BaseViewHolder2> self = (BaseRecyclerAdapter<Object, BaseViewHolder2>) this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when binding, so a row that
                // moved since reports its current data index.
                if (itemClickListener != null) itemClickListener.onItemClick(self, v, holder.getAdapterPosition() - getHeaderCount());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int p = holder.getAdapterPosition() - getHeaderCount();
                if (itemLongClickCallback != null) {
                    itemLongClickCallback.onItemLongClick(self, v, p);
                    // A long-click callback always consumes the press, and ItemLongClickListener
                    // is not asked.
                    return true;
                }
                // Returning false leaves the press unconsumed, so the row's click also fires when
                // the finger lifts.
                return itemLongClickListener != null && itemLongClickListener.onItemLongClick(self, p);
            }
        });
        // A handle id of 0 means no drag handle, and rows without that view get no touch listener.
        if (dragHelper != null && dragHandleId != 0) {
            View handle = holder.itemView.findViewById(dragHandleId);
            if (handle != null) handle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The drag starts at finger down on the handle. Returning false lets the
                    // handle's own touch handling still run.
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) dragHelper.startDrag(holder);
                    return false;
                }
            });
        }
    }
}
