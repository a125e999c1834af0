/*
 * Adds a draggable floating button over an activity's content that opens a popup menu whose
 * entries are registered by title, each with a click listener. The constructor builds the button,
 * wires it to the popup, attaches this transparent full-size overlay to the activity, and then
 * sets up a ViewDragHelper. Touch handling takes over only gestures that begin inside the button's
 * on-screen rectangle, and lets ViewDragHelper move the button within the overlay's bounds. Other
 * gestures are left to the button or to whatever lies beneath.
 */
package com.selsaza.core.helper;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import java.util.HashMap;
import java.util.Map;

public class _MenuHelper extends FrameLayout {
    public _MenuHelper(@NonNull Activity activity) {
        super(activity);
        initView(activity);
    }

    private Button textView;
    private Menu menu;
    /**
     * Keyed by menu title. Adding the same title twice creates two menu items, but the map keeps
     * only the later listener, so both items call it.
     */
    private Map<String, OnClickListener> map = new HashMap<>();

    private void initView(Activity activity) {
        textView = new Button(activity);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setText("菜单");
        setBackgroundColor(Color.TRANSPARENT);
        final PopupMenu popupMenu = new PopupMenu(activity, textView);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupMenu.show();
            }
        });


        menu = popupMenu.getMenu();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Items with no registered listener do nothing, but the click is still reported as
                // handled by returning true.
                if (map.get(item.getTitle()) != null) {
                    // The listener receives the button as its clicked view, not the menu item.
                    map.get(item.getTitle()).onClick(textView);
                }
                return true;
            }
        });
        // The overlay spans the whole content area, so the drag clamps in initDrag limit the
        // button to the content bounds.
        activity.addContentView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initDrag();
    }

    public _MenuHelper _setButtonTitle(String title) {
        this.textView.setText(title);
        return this;
    }

    public _MenuHelper _setButtonTextColor(@ColorInt int color) {
        this.textView.setTextColor(color);
        return this;
    }

    public _MenuHelper _setButtonTextColorRes(@ColorRes int color) {
        this.textView.setTextColor(getResources().getColor(color));
        return this;
    }

    public _MenuHelper _setButtonBackground(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.textView.setBackground(drawable);
        } else {
            this.textView.setBackgroundDrawable(drawable);
        }
        return this;
    }

    /**
     * Items appear in the order they are added. The method returns this so calls can be chained.
     */
    public _MenuHelper _add(@NonNull String title, @NonNull OnClickListener listener) {
        menu.add(title);
        map.put(title, listener);
        return this;
    }


    private ViewDragHelper mDragHelper;

    private void initDrag() {
        // 创建 ViewDragHelper
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the button can be captured, so drags that start elsewhere in the overlay
                // are ignored.
                return child == textView;
            }

            public int getViewHorizontalDragRange(View child) {
                // A positive drag range lets ViewDragHelper capture a drag even though the
                // clickable button consumes the touch.
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }

            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the button inside the overlay. For example, with width 1080, a 200-wide
                // button and no padding, left -30 becomes 0 and left 950 becomes 880.
                if (getPaddingLeft() > left) {
                    return getPaddingLeft();
                } else if (getWidth() - child.getWidth() < left) {
                    return getWidth() - child.getWidth();
                } else {
                    return left;
                }
            }

            public int clampViewPositionVertical(View child, int top, int dy) {
                if (getPaddingTop() > top) {
                    return getPaddingTop();
                } else if (getHeight() - child.getHeight() < top) {
                    return getHeight() - child.getHeight();
                } else {
                    return top;
                }
            }
        });

        // 启用所有边缘的拖动追踪
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT | ViewDragHelper.EDGE_RIGHT | ViewDragHelper.EDGE_BOTTOM | ViewDragHelper.EDGE_TOP);
    }

    /**
     * Decided on each ACTION_DOWN and kept for the rest of that gesture, and also read by
     * onTouchEvent.
     */
    boolean isIntecept;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isIntecept = false;
            // Raw screen coordinates are compared with the button's screen rectangle, so any
            // offset of the overlay within the window does not matter.
            if (calcViewScreenLocation(textView).contains(event.getRawX(), event.getRawY())) {
                isIntecept = true;
            }
        }
        if (!isIntecept) {
            super.onInterceptTouchEvent(event);
            // Not intercepting lets the button receive the gesture as a normal click. The
            // superclass result is discarded.
            return false;
        }
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_CANCEL) {
            // Clears drag state left over from a previous gesture before a new one starts.
            mDragHelper.cancel();
        }
        return mDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isIntecept) return false;// 让事件继续向下层传递
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the move and up events of this gesture coming to the drag helper.
        return true;
    }

    public static RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location);
        // Builds the rectangle from the top-left screen point plus the view's current width and
        // height.
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While a settle animation is still running, another frame is requested so this method is
        // called again.
        if (mDragHelper.continueSettling(true)) {
            // 刷新
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
