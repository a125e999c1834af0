/*
 * Carries one supervision task record: name, integer status codes, review and timing strings,
 * score, codes, owner and organization ids, plus an accepted flag. It moves between Android
 * components through a Parcel. Most members are plain accessors; exeShow turns the integer
 * exe_show into a boolean. The Parcel constructor and writeToParcel share one field order that
 * differs from the declaration order, since owner_id is written before accepted and exe_show.
 */
package com.bradedex.community.bean.serviceSupervise;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceSuperviseTaskBean implements Parcelable {

    private String task_name;  //任务名称
    /**
     * task_status, grant and approval_status are plain ints; this class gives their values no
     * meaning.
     */
    private int task_status;   //任务状态
    private int grant;         //是否授权
    private int approval_status;   //审核状态
    private String review_by;       //审核人
    /**
     * The time fields are kept as strings and are never parsed or compared here.
     */
    private String review_time;     //审核时间


    private String complete_time;   //完成时间

    private String pick_up_time;    //领取时间

    private long org_id;
    private String task_code;      //code码
    private int task_value;        //分值
    private String situation_code; //情况说明

    /**
     * Sent through the Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean accepted;      //false为未点击领取 true 为点击领取
    private int exe_show;          //是否有屏显任务执行
    private String owner_id;

    /**
     * Leaves the strings null, the numbers 0 and accepted false until the setters or a parser fill
     * them in.
     */
    public ServiceSuperviseTaskBean() {
    }

    /**
     * Mirrors writeToParcel field for field. A change of order or type in only one of the two
     * methods shifts every later read and silently rebuilds a wrong object, or fails on reading.
     */
    protected ServiceSuperviseTaskBean(Parcel in) {
        task_name = in.readString();
        task_status = in.readInt();
        grant = in.readInt();
        approval_status = in.readInt();
        review_by = in.readString();
        review_time = in.readString();
        complete_time = in.readString();
        pick_up_time = in.readString();
        org_id = in.readLong();
        task_code = in.readString();
        task_value = in.readInt();
        situation_code = in.readString();
        owner_id = in.readString();
        // Any nonzero byte reads back as true.
        accepted = in.readByte() != 0;
        exe_show = in.readInt();
    }

    /**
     * Android calls this to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Creator<ServiceSuperviseTaskBean> CREATOR = new Creator<ServiceSuperviseTaskBean>() {
        @Override
        public ServiceSuperviseTaskBean createFromParcel(Parcel in) {
            return new ServiceSuperviseTaskBean(in);
        }

        @Override
        public ServiceSuperviseTaskBean[] newArray(int size) {
            return new ServiceSuperviseTaskBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract that the Parcel constructor reads back. Adding a field means
     * adding it at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(task_name);
        dest.writeInt(task_status);
        dest.writeInt(grant);
        dest.writeInt(approval_status);
        dest.writeString(review_by);
        dest.writeString(review_time);
        dest.writeString(complete_time);
        dest.writeString(pick_up_time);
        dest.writeLong(org_id);
        dest.writeString(task_code);
        dest.writeInt(task_value);
        dest.writeString(situation_code);
        dest.writeString(owner_id);
        dest.writeByte((byte) (accepted ? 1 : 0));
        dest.writeInt(exe_show);
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public String getTask_code() {
        return task_code;
    }

    public void setTask_code(String task_code) {
        this.task_code = task_code;
    }

    public int getTask_value() {
        return task_value;
    }

    public void setTask_value(int task_value) {
        this.task_value = task_value;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public int getTask_status() {
        return task_status;
    }

    public void setTask_status(int task_status) {
        this.task_status = task_status;
    }

    public int getGrant() {
        return grant;
    }

    public void setGrant(int grant) {
        this.grant = grant;
    }

    public int getApproval_status() {
        return approval_status;
    }

    public void setApproval_status(int approval_status) {
        this.approval_status = approval_status;
    }

    public String getReview_by() {
        return review_by;
    }

    public void setReview_by(String review_by) {
        this.review_by = review_by;
    }

    public String getReview_time() {
        return review_time;
    }

    public void setReview_time(String review_time) {
        this.review_time = review_time;
    }

    public String getPick_up_time() {
        return pick_up_time;
    }

    public void setPick_up_time(String pick_up_time) {
        this.pick_up_time = pick_up_time;
    }

    public String getSituation_code() {
        return situation_code;
    }

    public void setSituation_code(String situation_code) {
        this.situation_code = situation_code;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public void setExe_show(int exe_show) {
        this.exe_show = exe_show;
    }

    public int getExe_show() {
        return exe_show;
    }

    /**
     * Only the exact value 1 gives true; 0, 2 or any negative value gives false.
     */
    public boolean exeShow() {
        return exe_show == 1;
    }
}
