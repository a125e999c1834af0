package www.bradedex.com.charmhome.utils;

import android.util.Log;

/** Debug log of the app under one tag. */
public class L {
    public static final String TAG = "charmhome";

    public static void ee(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
