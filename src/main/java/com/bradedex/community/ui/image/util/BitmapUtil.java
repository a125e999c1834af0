package com.bradedex.community.ui.image.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving and compressing pictures.
 */
public class BitmapUtil {

    /**
     * Writes the bitmap as JPEG to path, lowering the quality until it is at most maxKb
     * kilobytes (or the quality reaches 10). Returns whether the file was written.
     */
    public static boolean comparessBitmap(Bitmap bitmap, String path, int maxKb) {
        if (bitmap == null || path == null) return false;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return write(out.toByteArray(), path);
    }

    /**
     * Saves the bitmap as PNG to path and tells the media scanner. Returns whether it was saved.
     */
    public static boolean saveBitmapToLocal(Context context, Bitmap bitmap, String path) {
        if (bitmap == null || path == null) return false;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (!write(out.toByteArray(), path)) return false;
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        return true;
    }

    /**
     * The file name of a picture URL, without folders and extension.
     */
    public static String getBitmapName(String url) {
        if (url == null) return "";
        String name = url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        if (q >= 0) name = name.substring(0, q);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private static boolean write(byte[] data, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) return false;
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
