package com.welbefen.call.api;

import android.widget.RelativeLayout;

/** The talk screen driven by TalkClient. */
public interface ICallView {
    RelativeLayout getVideoLayout();

    void onAnswer();

    void onRemoteCancel();

    void onUnlockCallback(boolean success);
}
