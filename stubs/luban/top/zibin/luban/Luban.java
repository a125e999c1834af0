/* Stand-in for Luban (not served): hands the picture on uncompressed. Only the members the app calls. */
package top.zibin.luban;

import android.content.Context;

import java.io.File;

public class Luban {
    private File file;
    private OnCompressListener listener;

    private Luban() {
    }

    public static Luban with(Context context) {
        return new Luban();
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban load(String path) {
        this.file = path == null ? null : new File(path);
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        if (listener == null) return;
        // Both callbacks fire inside launch itself, while Luban compresses in the background and
        // calls back later.
        listener.onStart();
        if (file != null && file.exists()) listener.onSuccess(file);
        else listener.onError(new java.io.FileNotFoundException(String.valueOf(file)));
    }
}
