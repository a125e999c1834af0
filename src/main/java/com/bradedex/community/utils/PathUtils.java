/*
 * Returns an app-specific directory of the given type, falling back to the internal files dir when
 * getExternalFilesDir returns null because external storage is unavailable.
 */
package com.bradedex.community.utils;

import android.content.Context;

import java.io.File;

public class PathUtils {

    //应用私有外部存储下的 type 目录（如 Environment.DIRECTORY_DOWNLOADS），不存在时创建
    public static File getExternalFilesPicturesDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
