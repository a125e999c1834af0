package org.webrtc;

/**
 * Stand-in for libjingle's VideoRenderer (no native renderer here): it holds the callbacks it was
 * given; nativeVideoRenderer stays 0 because there is no native handle.
 */
public class VideoRenderer {

    public interface Callbacks {
    }

    public long nativeVideoRenderer;
    private Callbacks callbacks;

    public VideoRenderer(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void dispose() {
        callbacks = null;
    }
}
