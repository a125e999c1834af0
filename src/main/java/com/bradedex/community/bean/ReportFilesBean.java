/*
 * Describes one report attachment by file type, path and address strings, and implements
 * Serializable so instances can be passed through Java serialization.
 */
package com.bradedex.community.bean;

import java.io.Serializable;

public class ReportFilesBean implements Serializable {
    private String fileType;
    /**
     * Path and address are separate fields, and nothing keeps them in step.
     */
    private String filePath;
    private String fileAddress;

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileAddress() {
        return fileAddress;
    }

    public void setFileAddress(String fileAddress) {
        this.fileAddress = fileAddress;
    }
}
