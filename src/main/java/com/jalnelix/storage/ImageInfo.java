/*
 * Holds a name, a URL and a Bitmap, set once in the constructor and exposed only through getters.
 */
package com.jalnelix.storage;

import android.graphics.Bitmap;

public class ImageInfo {

    private String name;
    private String url;
    private Bitmap bitmap;

    public String getName() {
        return name;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getUrl() {
        return url;
    }

    public ImageInfo(String name, String url, Bitmap bitmap) {
        this.name = name;
        this.url = url;
        this.bitmap = bitmap;
    }
}
