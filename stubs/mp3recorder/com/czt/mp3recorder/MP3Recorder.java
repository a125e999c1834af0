/* Stand-in for mp3recorder (not served): there is no MP3 encoder here, so start() fails plainly. */
package com.czt.mp3recorder;

import java.io.File;
import java.io.IOException;

public class MP3Recorder {
    private final File file;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        throw new IOException("MP3 recording is not available: " + file);
    }

    public int getVolume() {
        return 0;
    }

    public void stop() {
    }
}
