/*
 * A vertical LinearLayout that stacks a pull header, one content view and a footer, and turns
 * drags and scroll-to-end events into refresh and load-more callbacks. Content arrives through the
 * overridden addView, and init then places header and footer around it. init attaches the
 * auto-load scroll listener only if content is already there. Touch interception decides when a
 * drag belongs to the layout, and onTouchEvent fires startRefresh or startLoadMore on release. The
 * refreshing, loadingMore and noMoreData flags block new triggers until the host calls the
 * matching stop method.
 */
package com.selsaza.core.refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsaza.core.R;

/**
 * 下拉刷新、上拉加载更多的容器：头部（lib_refresh_header）、内容、尾部（lib_refresh_footer）。
 * 内容在顶部时下拉超过阈值松手回调 onRefresh；内容到底部时上拉（或开启自动加载时滚到底）回调 onLoadMore。
 */
public class RefreshLoadMoreLayout extends LinearLayout {

    public interface CallBack {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * 初始化配置
     */
    public static class Config {
        final CallBack callBack;
        boolean canRefresh = true;
        boolean canLoadMore = true;
        boolean autoLoadMore = false;

        public Config(CallBack callBack) {
            this.callBack = callBack;
        }

        public Config canRefresh(boolean canRefresh) {
            this.canRefresh = canRefresh;
            return this;
        }

        public Config canLoadMore(boolean canLoadMore) {
            this.canLoadMore = canLoadMore;
            return this;
        }

        public Config autoLoadMore() {
            this.autoLoadMore = true;
            return this;
        }
    }

    /**
     * Placeholder with a null callBack, so startRefresh and startLoadMore return early until init
     * replaces it; the touch checks still read its canRefresh and canLoadMore flags.
     */
    private Config config = new Config(null);
    private View header;
    private View footer;
    private TextView headerTitle;
    private TextView footerTitle;
    private View content;
    private final int touchSlop;
    private final int threshold;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMoreData;
    private float downY;
    /**
     * True once a MOVE passes touchSlop in a direction the content can no longer scroll; while
     * true, onTouchEvent handles the gesture instead of the content.
     */
    private boolean dragging;

    public RefreshLoadMoreLayout(Context context) {
        this(context, null);
    }

    public RefreshLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Pull distance a release must reach: 56 dp times density, e.g. 168 px at density 3.
        threshold = (int) (56 * context.getResources().getDisplayMetrics().density);
    }

    public void init(Config config) {
        this.config = config;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        header = inflater.inflate(R.layout.lib_refresh_header, this, false);
        footer = inflater.inflate(R.layout.lib_refresh_footer, this, false);
        headerTitle = header.findViewById(R.id.header_tv_title);
        footerTitle = footer.findViewById(R.id.footer_tv_title);
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        // super.addView keeps the overridden addView from treating header or footer as content;
        // index 0 puts the header above content added earlier, and -1 appends the footer after it.
        super.addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.addView(footer, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Fires when a downward scroll (dy > 0) reaches the end of the list;
                    // autoLoadMore is read from the current config each time, and startLoadMore
                    // applies its own guards.
                    if (dy > 0 && RefreshLoadMoreLayout.this.config.autoLoadMore && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        } else if (content instanceof AbsListView) {
            ((AbsListView) content).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    // E.g. first=10, visible=5, total=15 gives 15 >= 15, so the last row is on
                    // screen; total > 0 keeps an empty list from triggering.
                    if (RefreshLoadMoreLayout.this.config.autoLoadMore && total > 0 && first + visible >= total
                            && !view.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    //内容 View 放在头尾之间，占满剩余空间
    @Override
    public void addView(View child) {
        content = child;
        // Index 1 puts content between header and footer once the header is attached; before init
        // it is appended. Each call overwrites content, so only the last child is tracked.
        int index = header != null && header.getParent() == this ? 1 : getChildCount();
        super.addView(child, index, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Other ViewGroup addView overloads end here, so the given index and params are dropped
        // and content always gets weight 1.
        addView(child);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        config.canLoadMore = canLoadMore;
    }

    public void stopRefresh() {
        refreshing = false;
        noMoreData = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    public void stopLoadMore() {
        loadingMore = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    //没有更多数据：尾部显示提示，不再触发加载
    public void stopLoadMoreNoMoreData(boolean noMore) {
        loadingMore = false;
        // noMore=false clears the flag and hides the footer like stopLoadMore; noMore=true keeps
        // the footer shown without its progress bar, and startLoadMore refuses until this flag or
        // stopRefresh clears it.
        noMoreData = noMore;
        if (footer != null) {
            footer.setVisibility(noMore ? VISIBLE : GONE);
            footer.findViewById(R.id.footer_pb).setVisibility(GONE);
            footerTitle.setText("没有更多数据了");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore || content == null) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // Recomputed on every MOVE: a pull down counts only if refresh is enabled and the
            // content is at its top, a push up only if load-more is enabled and the content is at
            // its bottom; e.g. with touchSlop 8 px, dy = 12 intercepts, dy = 5 does not.
            dragging = (dy > touchSlop && config.canRefresh && !content.canScrollVertically(-1))
                    || (dy < -touchSlop && config.canLoadMore && !content.canScrollVertically(1));
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        if (ev.getAction() == MotionEvent.ACTION_MOVE && dy > 0 && header != null) {
            header.setVisibility(VISIBLE);
            headerTitle.setText(dy >= threshold ? "松开刷新" : "下拉刷新");
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            // On release the sign of dy picks the action: dy >= threshold refreshes, dy <=
            // -threshold loads more, and anything shorter or a CANCEL hides the header; e.g.
            // threshold 168 px and dy = -200 loads more.
            if (ev.getAction() == MotionEvent.ACTION_UP && dy >= threshold) {
                startRefresh();
            } else if (ev.getAction() == MotionEvent.ACTION_UP && -dy >= threshold) {
                startLoadMore();
            } else if (header != null) {
                header.setVisibility(GONE);
            }
        }
        return true;
    }

    private void startRefresh() {
        if (refreshing || config.callBack == null) {
            return;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        headerTitle.setText("正在刷新...");
        config.callBack.onRefresh();
    }

    private void startLoadMore() {
        // Single gate for both the drag path and the scroll listeners: blocked while either
        // operation runs, after stopLoadMoreNoMoreData(true), when load-more is disabled, or
        // without a callback.
        if (loadingMore || refreshing || noMoreData || !config.canLoadMore || config.callBack == null) {
            return;
        }
        loadingMore = true;
        footer.setVisibility(VISIBLE);
        footer.findViewById(R.id.footer_pb).setVisibility(VISIBLE);
        footerTitle.setText("加载中...");
        config.callBack.onLoadMore();
    }
}
