/*
 * Sends GET requests, form POSTs and multipart file uploads through HttpURLConnection, each on a
 * new thread. Each entry point builds its body and passes it to execute. execute opens the
 * connection, writes the body, reads the reply and posts one listener call to the main looper. A
 * failure while building a body posts onFail before any connection exists. getHttp returns a new
 * instance on every call, while uploadFile is static and needs no instance.
 */
package com.ly.tqdoctor.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ly.tqdoctor.joggle.NetBackListener;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Plain HttpURLConnection requests of the doctor module, run on a worker thread; the listener is
 * called on the main thread.
 */
public class HttpConnectionUtil {

    /**
     * Fifteen seconds, used as both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT = 15000;
    /**
     * One handler on the main looper, shared by every listener call in this class.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    private HttpConnectionUtil(Context context) {
        this.context = context;
    }

    public static HttpConnectionUtil getHttp(Context context) {
        return new HttpConnectionUtil(context);
    }

    public void getRequest(final String url, final NetBackListener listener) {
        // A GET passes a null body, so execute opens no output stream and sets no Content-Type.
        new Thread(() -> execute(url, "GET", null, null, null, listener)).start();
    }

    /**
     * Posts params form-encoded; headers may be null.
     */
    public void postRequset(final String url, final Map<String, String> headers,
                            final Map<String, String> params, final NetBackListener listener) {
        new Thread(() -> {
            StringBuilder body = new StringBuilder();
            try {
                if (params != null) {
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        // The separator goes only between pairs, so two entries give a=1&b=2.
                        if (body.length() > 0) body.append('&');
                        // Keys and values are URL-encoded as UTF-8, and a null value is sent
                        // empty, as key=.
                        body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                    }
                }
            } catch (IOException e) {
                // encode's only checked failure is an unsupported encoding; it ends the thread
                // without sending a request.
                post(() -> listener.onFail(e.getMessage()));
                return;
            }
            // An empty or null params map still posts, with a zero-length body. The encoded text
            // is plain ASCII, so the default charset of getBytes does not alter it.
            execute(url, "POST", headers, "application/x-www-form-urlencoded",
                    body.toString().getBytes(), listener);
        }).start();
    }

    /**
     * Posts the file as multipart/form-data under the field "file".
     */
    public static void uploadFile(final File file, final String url, final NetBackListener listener) {
        new Thread(() -> {
            // The boundary is taken from the current time; it opens the one part and, with a
            // trailing --, closes the body.
            String boundary = "----tqdoctor" + System.currentTimeMillis();
            // The whole multipart body, file bytes included, is built in memory before the
            // connection opens.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                DataOutputStream data = new DataOutputStream(out);
                data.writeBytes("--" + boundary + "\r\n");
                data.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n");
                data.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) != -1) data.write(buf, 0, n);
                }
                // A CRLF ends the file bytes, then the boundary followed by -- ends the body.
                data.writeBytes("\r\n--" + boundary + "--\r\n");
                data.flush();
            } catch (Exception e) {
                // A missing or unreadable file posts onFail before any request is made;
                // String.valueOf turns a null message into "null".
                post(() -> listener.onFail(String.valueOf(e.getMessage())));
                return;
            }
            execute(url, "POST", null, "multipart/form-data; boundary=" + boundary, out.toByteArray(), listener);
        }).start();
    }

    private static void execute(String url, String method, Map<String, String> headers, String contentType,
                                byte[] body, NetBackListener listener) {
        HttpURLConnection conn = null;
        try {
            // A URL that is not http or https yields a connection of another type. The cast then
            // throws, and the catch below reports onFail.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    // Caller headers are set before any output is written, because request
                    // properties can no longer be changed once the connection has started.
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            if (body != null) {
                conn.setDoOutput(true);
                // Set after the caller headers, so it replaces any Content-Type they passed.
                if (contentType != null) conn.setRequestProperty("Content-Type", contentType);
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(body);
                }
            }
            int status = conn.getResponseCode();
            // A status outside 200–299, such as 404 or 500, still reaches onSuccess, with ok set
            // to false.
            boolean ok = status >= 200 && status < 300;
            // The error stream can be null when an error reply has no body; the status line's
            // message is passed instead.
            InputStream in = ok ? conn.getInputStream() : conn.getErrorStream();
            String text = in == null ? conn.getResponseMessage() : read(in);
            post(() -> listener.onSuccess(ok, url, text));
        } catch (Exception e) {
            post(() -> listener.onFail(String.valueOf(e.getMessage())));
        } finally {
            // Runs on every path, and only after the reply has been read into text.
            if (conn != null) conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        in.close();
        // The reply is decoded as UTF-8 whatever charset the server declares.
        return out.toString("UTF-8");
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }
}
