/*
 * Holds a list of visitor pass records in its result field. Each ResultBean gives type and status
 * as ints, visitor and contact names and phones, project and house names, an effective start and
 * end, pass and update times, an id and an auth code. Times are strings, so comparing them or
 * checking the effective window means parsing them first. Unset ints read 0 and unset strings read
 * null.
 */
package com.bradedex.community.bean;

import java.util.List;

public class ReleaseRecordsData {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getResult().
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One pass record; the visitor fields and the contact fields form separate pairs of name and
     * phone.
     */
    public static class ResultBean {
        /**
         * A primitive int, so an absent type reads 0 and cannot be told apart from a real type 0.
         */
        private int type;
        private String visitorName;
        private String visitorPhone;
        private String contactName;
        private String contactPhone;
        private String projectName;
        private String houseName;
        /**
         * Start and end stay separate strings; nothing here checks that the start comes before the
         * end.
         */
        private String effectiveStart;
        private String effectiveEnd;
        private String passTime;
        private String updateTime;
        /**
         * Has the same 0 default as type, and no set of allowed values is enforced.
         */
        private int status;
        private String id;
        /**
         * Stored as given; this class neither generates nor checks it.
         */
        private String authCode;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVisitorName() {
            return visitorName;
        }

        public void setVisitorName(String visitorName) {
            this.visitorName = visitorName;
        }

        public String getVisitorPhone() {
            return visitorPhone;
        }

        public void setVisitorPhone(String visitorPhone) {
            this.visitorPhone = visitorPhone;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getEffectiveStart() {
            return effectiveStart;
        }

        public void setEffectiveStart(String effectiveStart) {
            this.effectiveStart = effectiveStart;
        }

        public String getEffectiveEnd() {
            return effectiveEnd;
        }

        public void setEffectiveEnd(String effectiveEnd) {
            this.effectiveEnd = effectiveEnd;
        }

        public String getPassTime() {
            return passTime;
        }

        public void setPassTime(String passTime) {
            this.passTime = passTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAuthCode() {
            return authCode;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }
    }
}
