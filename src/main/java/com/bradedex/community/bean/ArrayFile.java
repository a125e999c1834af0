/*
 * Describes one file by list position, local path, network path, name and int type, each set
 * independently with no validation.
 */
package com.bradedex.community.bean;

public class ArrayFile {
    /**
     * position and fileType are ints that default to 0, so an unset instance cannot be told apart
     * from one explicitly set to 0.
     */
    private int position;
    private String filePath;
    private int fileType;
    /**
     * Kept apart from filePath; neither setter fills the other.
     */
    private String netFilePath;
    private String fileName;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getNetFilePath() {
        return netFilePath;
    }

    public void setNetFilePath(String netFilePath) {
        this.netFilePath = netFilePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
