/*
 * Describes one execution step of a task, tied to the task through task_code, with an order
 * number, a state, a standards text and an optional nested TaskExecutionStatusBean. Two checks are
 * derived from that nested object: isFinished treats its mere presence as completion, and
 * executionShow also requires its execution_show to be 1. The whole step, the nested bean
 * included, travels in a single Parcel.
 */
package com.bradedex.community.bean.serviceSupervise;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskExecutionBean implements Parcelable {

    private String execution_standards;         // 检测标准
    private String execution_code;              // 任务执行code码
    private String task_code;                   // 任务code
    private String execution_name;              // 任务执行名称
    private int sequence_number;                // 任务序号
    private int execution_state;                // 任务状态

    private TaskExecutionStatusBean other_info; // 屏显用数据

    /**
     * This is the only declared constructor, so instances come from the Parcel or from code that
     * can reach a protected constructor. The nested bean is read with its own class loader so that
     * its CREATOR can be found; a null written by writeParcelable reads back as null.
     */
    protected TaskExecutionBean(Parcel in) {
        execution_standards = in.readString();
        execution_code = in.readString();
        task_code = in.readString();
        execution_name = in.readString();
        sequence_number = in.readInt();
        execution_state = in.readInt();
        other_info = in.readParcelable(TaskExecutionStatusBean.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Creator<TaskExecutionBean> CREATOR = new Creator<TaskExecutionBean>() {
        @Override
        public TaskExecutionBean createFromParcel(Parcel in) {
            return new TaskExecutionBean(in);
        }

        @Override
        public TaskExecutionBean[] newArray(int size) {
            return new TaskExecutionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(execution_standards);
        dest.writeString(execution_code);
        dest.writeString(task_code);
        dest.writeString(execution_name);
        dest.writeInt(sequence_number);
        dest.writeInt(execution_state);
        // writeParcelable writes a null marker when other_info is null, and readParcelable in the
        // constructor turns that back into null, so an unfinished step survives the round trip.
        dest.writeParcelable(other_info, flags);
    }

    public String getExecution_standards() {
        return execution_standards;
    }

    public void setExecution_standards(String execution_standards) {
        this.execution_standards = execution_standards;
    }

    public String getExecution_code() {
        return execution_code;
    }

    public void setExecution_code(String execution_code) {
        this.execution_code = execution_code;
    }

    public String getTask_code() {
        return task_code;
    }

    public void setTask_code(String task_code) {
        this.task_code = task_code;
    }

    public String getExecution_name() {
        return execution_name;
    }

    public void setExecution_name(String execution_name) {
        this.execution_name = execution_name;
    }

    public int getSequence_number() {
        return sequence_number;
    }

    public void setSequence_number(int sequence_number) {
        this.sequence_number = sequence_number;
    }

    public int getExecution_state() {
        return execution_state;
    }

    public void setExecution_state(int execution_state) {
        this.execution_state = execution_state;
    }

    /**
     * The result depends only on whether other_info is non-null, not on execution_state, so any
     * step that carries a status object counts as finished.
     */
    public boolean isFinished() {
        // 没有子项为未完成
        return other_info != null;
    }

    public void setOther_info(TaskExecutionStatusBean other_info) {
        this.other_info = other_info;
    }

    public TaskExecutionStatusBean getOther_info() {
        return other_info;
    }

    /**
     * Null other_info gives false; otherwise only an execution_show of exactly 1 gives true.
     */
    public boolean executionShow() {
        if (other_info == null) {
            return false;
        }
        return other_info.getExecution_show() == 1;
    }
}
