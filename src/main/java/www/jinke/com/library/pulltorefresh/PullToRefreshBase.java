/*
 * Stacks a hidden header, the subclass's scrollable view and a hidden footer in a vertical
 * LinearLayout, and turns a drag past the content's edge into a refresh. onInterceptTouchEvent
 * claims the gesture once it moves beyond touch slop in an allowed direction while the subclass
 * reports that edge is reached. onTouchEvent then shows the header or footer. A release past the
 * threshold calls startRefresh, which sets refreshing and calls whichever listener is set. While
 * refreshing, touches pass through until onRefreshComplete clears the flag and hides both bars.
 */
package www.jinke.com.library.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新 / 上拉加载的容器：布局里写在它下面的子 View 放进可刷新的 View（如 ScrollView）；
 * 在顶部下拉或在底部上拉超过阈值后松手，回调监听；onRefreshComplete 收起提示。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * DISABLED stops interception entirely. The other values gate each edge through allowStart and
     * allowEnd, and BOTH is the default.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The two-method listener is told which edge started the refresh. Setting either kind of
     * listener clears the other, so only one is ever held.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    /**
     * Movement in pixels, taken from ViewConfiguration, before a move counts as a drag.
     */
    private final int touchSlop;
    /**
     * 48dp in pixels, for example 96 at density 2.0. A drag must reach it for the bar to show its
     * release text and for a release to refresh.
     */
    private final int threshold;
    private Mode mode = Mode.BOTH;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    /**
     * Set true by startRefresh and false by onRefreshComplete, and intercepting is skipped while
     * it is true.
     */
    private boolean refreshing;
    /**
     * The y of the last ACTION_DOWN seen by onInterceptTouchEvent. onTouchEvent measures against
     * it as well.
     */
    private float downY;
    private boolean dragging;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (48 * context.getResources().getDisplayMetrics().density);
        header = new LoadingLayout(context, "下拉刷新", "正在刷新...");
        footer = new LoadingLayout(context, "上拉加载更多", "正在加载...");
        // createRefreshableView runs inside this constructor, before a subclass's own fields are
        // initialised, so it must not rely on them.
        refreshableView = createRefreshableView(context, attrs);
        // super.addView bypasses the override below, which would otherwise put the header and
        // footer inside the refreshable view. A height of 0 with weight 1 gives the content all
        // the remaining space.
        super.addView(header, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.addView(refreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footer, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    //可刷新的 View 已滚到顶部
    protected abstract boolean isReadyForPullStart();

    //可刷新的 View 已滚到底部
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    //布局里的子 View 加到可刷新的 View 中
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every ViewGroup addView overload ends here, so children inflated from XML are put into
        // the refreshable view. A refreshable view that is not a ViewGroup rejects them.
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup");
        }
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.onRefreshListener = listener;
        this.onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener2 = listener;
        this.onRefreshListener = null;
    }

    /**
     * The returned object reads the flags only when setLoadingDrawable is called and applies the
     * drawable to the header, the footer or both.
     */
    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        final boolean start = includeStart;
        final boolean end = includeEnd;
        return new ILoadingLayout() {
            @Override
            public void setLoadingDrawable(Drawable drawable) {
                if (start) {
                    header.setLoadingDrawable(drawable);
                }
                if (end) {
                    footer.setLoadingDrawable(drawable);
                }
            }
        };
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    //代码触发下拉刷新
    public void setRefreshing() {
        // Always starts from the header, showing its refreshing text and calling the listener at
        // once, onPullDownToRefresh for the two-method kind.
        startRefresh(true);
    }

    /**
     * Also used to hide the bars after a drag that ends short of the threshold or is cancelled.
     */
    public void onRefreshComplete() {
        refreshing = false;
        header.reset();
        footer.reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled or refreshing, children get every event.
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down event is never claimed, so children still see the gesture begin.
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // With a touch slop of 16, a downward dy of 20 at the top claims the drag if
                // allowStart, and a dy of -20 at the bottom claims it if allowEnd.
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && mode.allowStart() && isReadyForPullStart())
                        || (dy < -touchSlop && mode.allowEnd() && isReadyForPullEnd())) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once true, the rest of the gesture goes to onTouchEvent instead of the children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            // Without a claimed drag, plain LinearLayout handling applies.
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The sign of the current dy picks the bar. With a threshold of 96, the header
                // shows its pull text at dy 50 and the release text at dy 120.
                if (dy > 0) {
                    header.pull(dy >= threshold);
                } else {
                    footer.pull(-dy >= threshold);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With a threshold of 96, releasing at dy 120 refreshes from the header, at -150
                // from the footer, and at 50 only hides the bars. A cancel never refreshes.
                if (ev.getAction() == MotionEvent.ACTION_UP && Math.abs(dy) >= threshold) {
                    startRefresh(dy > 0);
                } else {
                    onRefreshComplete();
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh(boolean fromStart) {
        // The flag is set before the listener runs, so a listener that calls onRefreshComplete
        // right away leaves the view idle. With no listener set, it stays refreshing until
        // onRefreshComplete is called.
        refreshing = true;
        (fromStart ? header : footer).refreshing();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /**
     * 提示条：图标 + 文字，平时隐藏
     */
    static class LoadingLayout extends LinearLayout {
        /**
         * One bar with an icon and a label, 10dp of padding and GONE at first. pull and refreshing
         * show it with the matching text, and reset hides it.
         */
        private final ImageView icon;
        private final TextView label;
        private final String pullText;
        private final String refreshingText;

        LoadingLayout(Context context, String pullText, String refreshingText) {
            super(context);
            this.pullText = pullText;
            this.refreshingText = refreshingText;
            setGravity(Gravity.CENTER);
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            icon = new ImageView(context);
            label = new TextView(context);
            label.setPadding(pad, 0, 0, 0);
            addView(icon);
            addView(label);
            setVisibility(GONE);
        }

        void setLoadingDrawable(Drawable drawable) {
            icon.setImageDrawable(drawable);
        }

        void pull(boolean overThreshold) {
            setVisibility(VISIBLE);
            // Past the threshold, the label shows the release text. Below it, the label shows the
            // text given for pulling.
            label.setText(overThreshold ? "松开刷新" : pullText);
        }

        void refreshing() {
            setVisibility(VISIBLE);
            label.setText(refreshingText);
        }

        void reset() {
            setVisibility(GONE);
        }
    }
}
