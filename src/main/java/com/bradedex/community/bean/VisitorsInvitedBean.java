/*
 * Wraps one ResultBean in a result field. The nested object holds an id, a pass code, an
 * isDoorPass value stored as an int, and a message.
 */
package com.bradedex.community.bean;

public class VisitorsInvitedBean {

    //门禁授权
    private ResultBean result;

    /**
     * Returns null until setResult is called, so callers check it before reading nested fields.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int pdPassCodeId;
        private String passCode;
        /**
         * An int rather than a boolean, so any value is accepted; this class gives particular
         * numbers no meaning.
         */
        private int isDoorPass;
        private String message;

        public int getPdPassCodeId() {
            return pdPassCodeId;
        }

        public void setPdPassCodeId(int pdPassCodeId) {
            this.pdPassCodeId = pdPassCodeId;
        }

        public String getPassCode() {
            return passCode;
        }

        public void setPassCode(String passCode) {
            this.passCode = passCode;
        }

        public int getIsDoorPass() {
            return isDoorPass;
        }

        public void setIsDoorPass(int isDoorPass) {
            this.isDoorPass = isDoorPass;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
