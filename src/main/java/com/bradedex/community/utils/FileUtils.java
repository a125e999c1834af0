/*
 * Blocking HTTP download into a local file; the outcome reaches the caller only as an empty
 * Handler message.
 */
package com.bradedex.community.utils;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载
 */
public class FileUtils {

    /**
     * 下载 url 到 path，结果发给 handler：1 已保存，2 已存在，3 失败。在子线程调用。
     */
    public static void downFile(String url, String path, Handler handler) {
        File file = new File(path);
        // Any file already at the path short-circuits with code 2, and its contents are not
        // checked.
        if (file.exists()) {
            handler.sendEmptyMessage(2);
            return;
        }
        HttpURLConnection conn = null;
        try {
            File parent = file.getParentFile();
            // A failed mkdirs is not reported here; the FileOutputStream below then throws, and
            // the catch sends 3.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            // Both streams are closed before code 1 is sent, so a receiver sees the whole file. An
            // HTTP error status makes getInputStream throw, which also ends in the catch.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            // Deletes a partly written file so that a retry is not answered with code 2.
            file.delete();
            handler.sendEmptyMessage(3);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
