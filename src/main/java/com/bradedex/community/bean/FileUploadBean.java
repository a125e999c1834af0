/*
 * Pairs an address string with a fileName string, both null until set. Neither is derived from the
 * other, and no checks are made.
 */
package com.bradedex.community.bean;

public class FileUploadBean {
    private String address;
    private String fileName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
