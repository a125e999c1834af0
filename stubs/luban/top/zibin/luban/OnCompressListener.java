/* Stand-in for Luban (not served): hands the picture on uncompressed. Only the members the app calls. */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
