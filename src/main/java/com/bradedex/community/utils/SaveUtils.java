/*
 * Writes a bitmap into the shared Pictures directory and asks the media scanner to index it;
 * success is reported as a boolean.
 */
package com.bradedex.community.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片到相册（Pictures 目录）并通知媒体库
 */
public class SaveUtils {

    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The extension check is case-sensitive: a becomes a.jpg as JPEG, a.png stays PNG, and
        // a.PNG becomes a.PNG.jpg written as JPEG.
        File file = new File(dir, fileName.endsWith(".jpg") || fileName.endsWith(".png") ? fileName : fileName + ".jpg");
        // An existing file of the same name is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
        // The broadcast is sent only after the stream is closed, so the scanner reads a complete
        // file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
