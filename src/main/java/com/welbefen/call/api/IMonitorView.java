package com.welbefen.call.api;

import android.widget.RelativeLayout;

/** The monitoring screen: where the video goes, and what to do when the door side ends. */
public interface IMonitorView {
    RelativeLayout getVideoLayout();

    void onRemoteCancel();
}
