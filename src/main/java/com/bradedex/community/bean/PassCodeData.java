/*
 * Wraps one result that inherits every field of AccessDetailsData.ResultBean and adds an auth code
 * string and a backType number.
 */
package com.bradedex.community.bean;

public class PassCodeData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /** Same fields as a pass's details, plus the code to show. */
    public static class ResultBean extends AccessDetailsData.ResultBean {
        private String authCode;
        /**
         * A primitive int, so it reads 0 when never set, and a caller cannot tell an unset value
         * from an explicit 0.
         */
        private int backType;

        public String getAuthCode() {
            return authCode;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public int getBackType() {
            return backType;
        }

        public void setBackType(int backType) {
            this.backType = backType;
        }
    }
}
