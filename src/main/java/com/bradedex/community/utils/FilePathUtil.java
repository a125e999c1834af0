/*
 * Image cache path under the external storage root, computed at class load; it ends with a
 * separator, so file names append directly.
 */
package com.bradedex.community.utils;

import android.os.Environment;

import java.io.File;

public class FilePathUtil {

    //图片缓存目录
    public static final String IMAGE_CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "community" + File.separator + "image" + File.separator;
}
