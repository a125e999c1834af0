/*
 * Writes a bitmap as a JPEG file into the camera folder on external storage. If that folder can't
 * be created, it uses the app's own Pictures folder. It then broadcasts a media scan for the file.
 * Each outcome ends in a toast: failure for a null bitmap or an IOException, success otherwise.
 */
package com.bradedex.community.ui.activity.fission.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存到相册
 */
public class ImageUtils {

    /**
     * 把图片存为 JPEG 放入相册目录，并通知媒体库；成功或失败都提示
     */
    public static void saveBmp2Gallery(Context context, Bitmap bmp, String picName) {
        // A null bitmap stops here, before any folder or file is touched.
        if (bmp == null) {
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + File.separator + "Camera");
        // The fallback is used only when the camera folder is missing and mkdirs fails. An
        // existing folder is used as is.
        if (!dir.exists() && !dir.mkdirs()) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        File file = new File(dir, picName + ".jpg");
        // try-with-resources closes the stream on both paths. On IOException the method returns
        // early, so no scan is broadcast and no success toast appears.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The scanner broadcast asks the media store to index the new file, so gallery apps can
        // list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(context, "图片已保存至相册", Toast.LENGTH_SHORT).show();
    }
}
