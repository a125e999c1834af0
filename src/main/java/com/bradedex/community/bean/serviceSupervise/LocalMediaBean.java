/*
 * Holds one media item that may have a local path, a remote path or both, together with a checked
 * flag, file size and video metadata, and carries it between Android components through a Parcel.
 * getRealPath picks which of the two paths to use, preferring the local one. isRemote looks only
 * at the remote path. The Parcel constructor must read the fields in the same order and with the
 * same types that writeToParcel writes them.
 */
package com.bradedex.community.bean.serviceSupervise;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 多媒体文件整合类
 */
public class LocalMediaBean implements Parcelable {

    private String path;// 真实路径
    private boolean isChecked;
    private long size;// 文件大小
    private boolean isVideo;// 是否是视频

    private long duration;// 视频时长
    private int width;// 视频图片宽
    private int height; // 视频图片高
    private String remotePath;//远程路径

    /**
     * Leaves both paths null, both flags false and every number 0 until the setters fill them.
     */
    public LocalMediaBean() {
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }


    /**
     * Returns path when it is neither null nor empty, otherwise remotePath, which may itself be
     * null. Example: path "" and remotePath set gives remotePath; both set gives path.
     */
    public String getRealPath(){
        if(!TextUtils.isEmpty(path)){
            return path;
        }
        return remotePath;
    }

    /**
     * True whenever remotePath is non-empty, even if a local path is also set, so it does not tell
     * which value getRealPath returns.
     */
    public boolean isRemote(){
        return !TextUtils.isEmpty(remotePath);
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public String getRemotePath() {
        return remotePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean arrives as one byte, and any nonzero byte means true. A field added here must
     * be added at the same position in writeToParcel, or every later read is shifted.
     */
    protected LocalMediaBean(Parcel in) {
        path = in.readString();
        isChecked = in.readByte() != 0;
        size = in.readLong();
        isVideo = in.readByte() != 0;
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        remotePath = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeLong(size);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(remotePath);
    }

    /**
     * Android calls this to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Creator<LocalMediaBean> CREATOR = new Creator<LocalMediaBean>() {
        @Override
        public LocalMediaBean createFromParcel(Parcel in) {
            return new LocalMediaBean(in);
        }

        @Override
        public LocalMediaBean[] newArray(int size) {
            return new LocalMediaBean[size];
        }
    };
}
