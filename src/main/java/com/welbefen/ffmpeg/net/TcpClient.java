/*
 * Connects to the host and port on its own thread and passes every chunk it reads to
 * FfmpegTest.decode until the peer ends the stream, a read fails or shutdown() is called.
 * shutdown() clears the flag and closes the socket, so a read that is blocked with no timeout
 * returns at once.
 */
package com.welbefen.ffmpeg.net;

import android.content.Context;
import android.util.Log;

import com.welbefen.ffmpeg.FfmpegTest;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/** Reads the door unit's video over TCP and feeds it to the decoder until shut down. */
public class TcpClient extends Thread {
    private static final String TAG = "TcpClient";
    private final String host;
    private final int port;
    private final Context context;
    private volatile boolean running = true;
    private volatile Socket socket;

    public TcpClient(String host, int port, Context context) {
        super("tcp-video");
        this.host = host;
        this.port = port;
        this.context = context;
    }

    public void shutdown() {
        running = false;
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        interrupt();
    }

    @Override
    public void run() {
        try {
            socket = new Socket();
            // Connecting gives up after 10 s. Reads have no timeout, so shutdown has to close the
            // socket to end them.
            socket.connect(new InetSocketAddress(host, port), 10000);
            InputStream in = socket.getInputStream();
            byte[] buf = new byte[64 * 1024];
            int n;
            while (running && (n = in.read(buf)) > 0) {
                FfmpegTest.decode(buf, n);
            }
        } catch (IOException e) {
            // A failure caused by shutdown's own close is not logged, because running is already
            // false by then.
            if (running) Log.e(TAG, "video connection to " + host + ":" + port + " failed: " + e);
        } finally {
            running = false;
            try {
                if (socket != null) socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
