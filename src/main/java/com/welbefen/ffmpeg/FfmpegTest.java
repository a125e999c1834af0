package com.welbefen.ffmpeg;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

/**
 * H.264 decoding of the door-bell video. Encoded frames go to {@link #decode}; each decoded frame
 * lands in frameY/U/V and the screen's handler gets message 1 (arg1 width, arg2 height). The FFmpeg
 * native decoder is not in this build, so frames are counted and dropped and no picture is sent.
 */
public class FfmpegTest {
    private static final String TAG = "FfmpegTest";

    public static byte[] frameY;
    public static byte[] frameU;
    public static byte[] frameV;
    /** Decode thread's handler; message 1 carries one encoded frame in obj. */
    public static Handler decodeHandler;

    private static Handler handler;
    private static volatile boolean decoding;
    private static HandlerThread thread;
    private static long dropped;

    public static synchronized void h264DecodeInit() {
        if (thread != null) {
            return;
        }
        thread = new HandlerThread("h264decode");
        thread.start();
        decodeHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1 && decoding && msg.obj instanceof byte[]) {
                    dropped++;
                    if (dropped == 1) {
                        Log.e(TAG, "no H.264 decoder in this build: video frames are dropped");
                    }
                }
            }
        };
    }

    public static void setHandler(Handler h) {
        handler = h;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static void setDecoding(boolean on) {
        decoding = on;
        if (!on) {
            dropped = 0;
        }
    }

    public static boolean isDecoding() {
        return decoding;
    }

    /** Queues one encoded frame for decoding. */
    public static void decode(byte[] data, int length) {
        Handler h = decodeHandler;
        if (h == null || !decoding || data == null || length <= 0) {
            return;
        }
        byte[] copy = new byte[length];
        System.arraycopy(data, 0, copy, 0, length);
        h.obtainMessage(1, copy).sendToTarget();
    }
}
