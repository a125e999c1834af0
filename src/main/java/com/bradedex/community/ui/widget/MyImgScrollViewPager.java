/*
 * Pages through a list of URLs, asking the OnImageCallBack to build each page's view and to report
 * taps on it. start stores the list, interval, Pointer and loop flag, installs an adapter over the
 * list, keeps the Pointer in step with the selected page and schedules the next runnable on a
 * main-looper Handler. next advances one page every interval milliseconds and reposts itself until
 * it reaches the last page when loop is off. stopTimer and detaching from the window cancel it.
 * setOnImageCallBack must be called before start, since the adapter calls the callback as soon as
 * it builds pages.
 */
package com.bradedex.community.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture gallery: the caller builds each page (OnImageCallBack.getView); pages switch by
 * themselves every interval, and a Pointer shows the current page.
 */
public class MyImgScrollViewPager extends ViewPager {

    public interface OnImageCallBack {
        void onSingleTouch(int position);

        View getView(Object url, int postion);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnImageCallBack callBack;
    private List<String> urls = new ArrayList<>();
    private int interval;
    private Pointer pointer;
    private boolean loop;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With zero or one URL there is no page to advance to, and the runnable does not
            // repost, so the timer ends.
            if (urls.size() > 1) {
                int item = getCurrentItem() + 1;
                // For 3 URLs on page 2 the next item is 3. With loop it wraps to 0; without loop
                // the return skips the repost, and auto-paging stops there.
                if (item >= urls.size()) {
                    if (!loop) return;
                    item = 0;
                }
                setCurrentItem(item);
                handler.postDelayed(this, interval);
            }
        }
    };

    public MyImgScrollViewPager(Context context) {
        super(context);
    }

    public MyImgScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageCallBack(OnImageCallBack callBack) {
        this.callBack = callBack;
    }

    public void start(Activity activity, ArrayList<String> urls, int interval, final Pointer pointer, boolean loop) {
        // A null list becomes empty, so getCount returns 0 and next never pages.
        this.urls = urls == null ? new ArrayList<String>() : urls;
        this.interval = interval;
        this.pointer = pointer;
        this.loop = loop;
        if (pointer != null) {
            pointer.setCount(this.urls.size());
            pointer.setCurrent(0);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return MyImgScrollViewPager.this.urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = callBack.getView(MyImgScrollViewPager.this.urls.get(position), position);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onSingleTouch(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (MyImgScrollViewPager.this.pointer != null) MyImgScrollViewPager.this.pointer.setCurrent(position);
            }
        });
        // Cancelling any pending run first keeps a repeated start from running two timers at once.
        // An interval of 0 or below leaves paging to the user.
        handler.removeCallbacks(next);
        if (interval > 0) handler.postDelayed(next, interval);
    }

    public void stopTimer() {
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
