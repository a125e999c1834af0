package com.bradedex.community.ui.activity.preview;

import android.graphics.Rect;

/**
 * One picture of a preview: its address, and where its thumbnail sits on screen.
 */
public class ThumbViewInfo {

    private String url;
    private Rect mBounds;

    public ThumbViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }
}
