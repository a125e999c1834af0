/* Stand-in for VideoCompressor (not served): copies the video unchanged to the destination. Only the members the app calls. */
package com.vincent.videocompressor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoMedium(String srcPath, String destPath, CompressListener listener) {
        listener.onStart();
        try {
            Files.copy(new File(srcPath).toPath(), new File(destPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
            listener.onProgress(100f);
            listener.onSuccess();
        } catch (IOException | RuntimeException e) {
            listener.onFail();
        }
    }
}
