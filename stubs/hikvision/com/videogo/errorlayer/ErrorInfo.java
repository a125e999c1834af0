/* Stand-in for the EZVIZ/Hikvision cloud SDK (not served): an error's code and text. */
package com.videogo.errorlayer;

public class ErrorInfo {
    public int errorCode;
    public String description;

    public ErrorInfo(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }
}
