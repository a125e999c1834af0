/*
 * Holds one goods-pass record as a wrapper whose single field, result, carries the visitor, place,
 * visit and validity details in a nested bean. Callers reach every value through getResult() and
 * then the nested getters. Nothing is computed, checked or converted. getResult() returns null
 * until setResult has run, so a chained read needs a null check first.
 */
package com.bradedex.community.bean;

public class GoodsPassInfo {
    private GoodsPassInfo.ResultBean result;

    public GoodsPassInfo.ResultBean getResult() {
        return result;
    }

    public void setResult(GoodsPassInfo.ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created and filled without a GoodsPassInfo; attaching it to one
     * is a separate step through setResult.
     */
    public static class ResultBean {
        private String visitorName;
        private String visitorPhone;
        private String projectName;
        private String houseName;
        private String visitObjective;
        private String visitReason;
        /**
         * The validity window is kept as two plain strings. Nothing parses them or checks that the
         * start comes before the end, so any comparison is up to the reader.
         */
        private String effectiveStart;
        private String effectiveEnd;
        private String takeAwayUrl;
        /**
         * Primitive int, so it reads 0 until setStatus runs, and an unset status cannot be told
         * apart from an explicit 0.
         */
        private int status;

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

        public String getVisitObjective() {
            return visitObjective;
        }

        public void setVisitObjective(String visitObjective) {
            this.visitObjective = visitObjective;
        }

        public String getVisitReason() {
            return visitReason;
        }

        public void setVisitReason(String visitReason) {
            this.visitReason = visitReason;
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

        public String getTakeAwayUrl() {
            return takeAwayUrl;
        }

        public void setTakeAwayUrl(String takeAwayUrl) {
            this.takeAwayUrl = takeAwayUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
