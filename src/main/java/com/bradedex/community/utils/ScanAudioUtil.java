/*
 * Built through Builder. scanCountFile then walks the directory tree on the calling thread,
 * collects matching files as FileBean and sends the list in one Handler message, even when the
 * list is empty.
 */
package com.bradedex.community.utils;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 在目录下递归查找指定后缀的文件，结果（List&lt;FileBean&gt;）作为 msg.obj 发给 handler。
 */
public class ScanAudioUtil {

    private final Handler handler;
    private final String filePath;
    private final String[] categorySuffix;

    private ScanAudioUtil(Builder builder) {
        this.handler = builder.handler;
        this.filePath = builder.filePath;
        this.categorySuffix = builder.categorySuffix;
    }

    /**
     * With no path the list is sent empty; with no handler the scan still runs but its result is
     * dropped.
     */
    public void scanCountFile() {
        List<FileBean> result = new ArrayList<>();
        if (filePath != null) {
            scan(new File(filePath), result);
        }
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.obj = result;
            handler.sendMessage(msg);
        }
    }

    private void scan(File dir, List<FileBean> out) {
        File[] files = dir.listFiles();
        // listFiles returns null for a path that is not a readable directory, which quietly ends
        // that branch.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                scan(f, out);
            } else if (matches(f.getName())) {
                out.add(new FileBean(f));
            }
        }
    }

    /**
     * Matching is case-insensitive and anchored on the dot: suffix mp3 matches a.MP3 but not amp3.
     * A null array accepts every file, while an empty one accepts none.
     */
    boolean matches(String name) {
        if (categorySuffix == null) {
            return true;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : categorySuffix) {
            if (lower.endsWith("." + suffix.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /**
     * handler is fixed at construction; path and suffixes are optional setters chained before
     * create.
     */
    public static class Builder {
        private final Handler handler;
        private String filePath;
        private String[] categorySuffix;

        public Builder(Handler handler) {
            this.handler = handler;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setCategorySuffix(String[] categorySuffix) {
            this.categorySuffix = categorySuffix;
            return this;
        }

        public ScanAudioUtil create() {
            return new ScanAudioUtil(this);
        }
    }
}
