/*
 * Wraps one File found while scanning, in a public mutable field.
 */
package com.bradedex.community.utils;

import java.io.File;

/**
 * 扫描到的文件
 */
public class FileBean {

    public File file;

    public FileBean(File file) {
        this.file = file;
    }
}
