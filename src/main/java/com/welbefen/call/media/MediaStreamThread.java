/*
 * Runs one HTTP pull of a camera stream on its own thread. run() connects, passes each chunk it
 * reads to FfmpegTest.decode, and reports through the listener. shutdown(), called from another
 * thread, clears the running flag and disconnects so that a blocked read returns. The listener
 * hears onClose only while running is still set, and close() then clears it, so at most one
 * onClose arrives.
 */
package com.welbefen.call.media;

import android.util.Log;

import com.welbefen.ffmpeg.FfmpegTest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Pulls a door camera's H.264 stream from the proxy servlet (host?deviceCode=...) and feeds it to
 * the decoder. The listener hears onGetVideo on the first data and onClose(error) at the end
 * (0 closed by us, 1 connect failed, 2 stream ended or broke).
 */
public class MediaStreamThread extends Thread {
    private static final String TAG = "MediaStreamThread";

    public interface MediaStreamListener {
        void onGetVideo();

        void onClose(int error);
    }

    private final String host;
    private final String deviceCode;
    private MediaStreamListener listener;
    private volatile boolean running = true;
    private volatile HttpURLConnection connection;

    public MediaStreamThread(String host, String deviceCode) {
        super("media-stream");
        this.host = host;
        this.deviceCode = deviceCode;
    }

    public void setListener(MediaStreamListener listener) {
        this.listener = listener;
    }

    public void shutdown() {
        running = false;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
        interrupt();
    }

    @Override
    public void run() {
        InputStream in;
        try {
            // The code is URL-encoded and joined with '&' when the host already has a query,
            // otherwise with '?'. A host ending in "/live" gets "?deviceCode=...", and one
            // containing "?a=1" gets "&deviceCode=...".
            String url = host + (host.contains("?") ? "&" : "?") + "deviceCode=" + URLEncoder.encode(deviceCode, "UTF-8");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            // If no data arrives for 15 s the read throws, and the loop ends as a broken stream
            // (2).
            connection.setReadTimeout(15000);
            in = connection.getInputStream();
        } catch (IOException e) {
            Log.e(TAG, "connect failed: " + e);
            close(1);
            return;
        }
        byte[] buf = new byte[64 * 1024];
        boolean first = true;
        try {
            int n;
            while (running && (n = in.read(buf)) > 0) {
                if (first) {
                    first = false;
                    if (listener != null) listener.onGetVideo();
                }
                // decode copies the first n bytes before queueing them, so buf can be reused on
                // the next read.
                FfmpegTest.decode(buf, n);
            }
            close(running ? 2 : 0);
        } catch (IOException e) {
            close(running ? 2 : 0);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void close(int error) {
        if (running && listener != null) {
            listener.onClose(error);
        }
        running = false;
    }
}
