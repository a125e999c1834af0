/* Stand-in for the ess filepicker library (not served): only the members the app calls. */
package com.ess.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class EssFile implements Parcelable {
    private String mFilePath;
    private String srcPath;
    private String httpSrcPath;

    public EssFile(String path) {
        mFilePath = path;
    }

    public EssFile(File file) {
        mFilePath = file.getAbsolutePath();
    }

    /**
     * Reads the three strings in the order writeToParcel writes them. This stub parcels only
     * these, not the library's other file details.
     */
    protected EssFile(Parcel in) {
        mFilePath = in.readString();
        srcPath = in.readString();
        httpSrcPath = in.readString();
    }

    public String getName() {
        return mFilePath == null ? null : new File(mFilePath).getName();
    }

    public String getAbsolutePath() {
        return mFilePath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public String getHttpSrcPath() {
        return httpSrcPath;
    }

    public void setHttpSrcPath(String httpSrcPath) {
        this.httpSrcPath = httpSrcPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFilePath);
        dest.writeString(srcPath);
        dest.writeString(httpSrcPath);
    }

    public static final Creator<EssFile> CREATOR = new Creator<EssFile>() {
        @Override
        public EssFile createFromParcel(Parcel in) {
            return new EssFile(in);
        }

        @Override
        public EssFile[] newArray(int size) {
            return new EssFile[size];
        }
    };
}
