package org.webrtc;

import android.opengl.GLSurfaceView;

/**
 * Stand-in for libjingle's VideoRendererGui (no GL rendering here): it remembers the view it draws
 * into, runs the ready callback, and hands out renderer callbacks that keep their layout.
 */
public class VideoRendererGui {

    public enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_ASPECT_BALANCED
    }

    private static GLSurfaceView surface;

    public static synchronized void setView(GLSurfaceView view, Runnable eglContextReadyCallback) {
        surface = view;
        if (eglContextReadyCallback != null) {
            eglContextReadyCallback.run();
        }
    }

    public static synchronized VideoRenderer.Callbacks create(int x, int y, int width, int height,
                                                              ScalingType scalingType, boolean mirror) {
        return new Layout(x, y, width, height, scalingType, mirror);
    }

    public static synchronized void destroy() {
        surface = null;
    }

    static class Layout implements VideoRenderer.Callbacks {
        final int x, y, width, height;
        final ScalingType scalingType;
        final boolean mirror;

        Layout(int x, int y, int width, int height, ScalingType scalingType, boolean mirror) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.scalingType = scalingType;
            this.mirror = mirror;
        }
    }
}
