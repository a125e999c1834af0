package org.webrtc.videoengine;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Stand-in for libjingle's camera capturer (no native capture here): it only remembers where the
 * local preview should be shown.
 */
public class VideoCaptureAndroid {

    private static SurfaceHolder localPreview;

    public static synchronized void setLocalPreview(SurfaceHolder holder) {
        localPreview = holder;
    }

    public static synchronized void setLocalPreview(SurfaceView view) {
        localPreview = view == null ? null : view.getHolder();
    }
}
