/*
 * Holds the id and display flag that a TaskExecutionBean nests as other_info, and writes them to a
 * Parcel as a long followed by an int. Its only constructor reads from a Parcel.
 */
package com.bradedex.community.bean.serviceSupervise;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * '其他信息'
 */
public class TaskExecutionStatusBean implements Parcelable {

    private long id;                    // id
    /**
     * TaskExecutionBean.executionShow treats only the exact value 1 as true.
     */
    private int execution_show;         // 屏显标记，1为屏显


    /**
     * Reads the long and then the int, matching writeToParcel. Because the constructor is
     * protected, other code usually gets instances through CREATOR.
     */
    protected TaskExecutionStatusBean(Parcel in) {
        id = in.readLong();
        execution_show = in.readInt();
    }

    public static final Creator<TaskExecutionStatusBean> CREATOR = new Creator<TaskExecutionStatusBean>() {
        @Override
        public TaskExecutionStatusBean createFromParcel(Parcel in) {
            return new TaskExecutionStatusBean(in);
        }

        @Override
        public TaskExecutionStatusBean[] newArray(int size) {
            return new TaskExecutionStatusBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void setExecution_show(int execution_show) {
        this.execution_show = execution_show;
    }

    public int getExecution_show() {
        return execution_show;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(execution_show);
    }

}
