/*
 * Writes log lines to a file opened in append mode, so earlier contents survive a restart. Each
 * line gets a millisecond time stamp in front and is flushed at once.
 */
package com.welbefen.call.service;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Appends time-stamped lines to the call service's log file. */
public class FileLogger {
    private final String path;
    private final FileWriter writer;

    public FileLogger(String path) throws IOException {
        this.path = path;
        this.writer = new FileWriter(path, true);
    }

    public String getPath() {
        return path;
    }

    /**
     * Synchronized with close, so lines written from several threads do not interleave.
     */
    public synchronized void writeLine(String line) throws IOException {
        writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + line + "\n");
        writer.flush();
    }

    public synchronized void close() throws IOException {
        writer.close();
    }
}
