package com.welbefen.call.service;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Appends time-stamped lines to the call service's log file. */
public class FileLogger {
    private final String path;
    private final PrintWriter writer;

    public FileLogger(String path) throws IOException {
        this.path = path;
        this.writer = new PrintWriter(new FileWriter(path, true), true);
    }

    public String getPath() {
        return path;
    }

    public synchronized void writeLine(String line) {
        writer.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + line);
    }

    public synchronized void close() {
        writer.close();
    }
}
