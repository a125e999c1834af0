/*
 * JzvdStd subclass that runs the player's own start first and then notifies an optional listener;
 * with no listener set, it plays as a plain JzvdStd.
 */
package com.bradedex.community.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Video player that tells its listener when playing starts.
 */
public class MyJzvdStd extends JzvdStd {

    public interface IStartVideoListener {
        void startVideo();
    }

    /**
     * Optional and replaceable at any time; null turns notification off.
     */
    private IStartVideoListener listener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(IStartVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void startVideo() {
        super.startVideo();
        if (listener != null) listener.startVideo();
    }
}
