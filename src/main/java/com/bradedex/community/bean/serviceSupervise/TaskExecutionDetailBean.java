/*
 * Plain data holder for one submitted execution record: attachment, submit and review results,
 * feedback, a description, an owner id and the codes that link it to an execution step and a
 * situation. It has no logic and does not implement Parcelable, unlike its sibling beans, so it
 * cannot be put into an Intent the way they are.
 */
package com.bradedex.community.bean.serviceSupervise;

public class TaskExecutionDetailBean {

    /**
     * Kept as a single string; its format is never parsed here.
     */
    private String attachment;          // 附件
    private String submit_time;         // 提交时间
    private String owner_id;            // 用户id
    /**
     * review_results and submit_results are plain ints whose values this class does not interpret.
     */
    private int review_results;         // 审核结果
    /**
     * Holds the same kind of code that TaskExecutionBean stores in execution_code, so a record can
     * be matched to its step by comparing strings.
     */
    private String execution_code;      // 任务执行code码
    private String situation_code;
    /**
     * Stays 0 until setId is called, since there is no constructor that sets it.
     */
    private long id;                    // id
    private String review_feedback;     // 审核反馈
    private String situation_description;// 情况描述
    private int submit_results;         // 提交结果

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public int getReview_results() {
        return review_results;
    }

    public void setReview_results(int review_results) {
        this.review_results = review_results;
    }

    public String getExecution_code() {
        return execution_code;
    }

    public void setExecution_code(String execution_code) {
        this.execution_code = execution_code;
    }

    public String getSituation_code() {
        return situation_code;
    }

    public void setSituation_code(String situation_code) {
        this.situation_code = situation_code;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getReview_feedback() {
        return review_feedback;
    }

    public void setReview_feedback(String review_feedback) {
        this.review_feedback = review_feedback;
    }

    public String getSituation_description() {
        return situation_description;
    }

    public void setSituation_description(String situation_description) {
        this.situation_description = situation_description;
    }

    public int getSubmit_results() {
        return submit_results;
    }

    public void setSubmit_results(int submit_results) {
        this.submit_results = submit_results;
    }
}
