/*
 * Holds car release records two levels deep: the outer data field is a DataBeanX whose own data
 * field is the list of DataBean records, so reading the list means getData().getData(), and either
 * level may be null. Each record carries a plate number, visitor record id, pay status, owner, in
 * and out times, a stay description, pass code id and code, a charge amount and a QR flag. Every
 * value except the flag is a String, kept as given with no parsing.
 */
package com.bradedex.community.bean;

import java.util.List;

public class ReleaseRecordsCarData {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Shares the simple name DataBean with RegisterNewBean.DataBean, so references must use
         * the full nesting path to avoid a clash.
         */
        public static class DataBean {
            private String plateNumber;
            private String visitorRecordId;
            private String payStatus;
            private String carOwner;
            private String inTime;
            private String outTime;
            /**
             * Ready-made text describing the length of stay, held apart from inTime and outTime;
             * nothing here recomputes it or checks it against them.
             */
            private String stayTimeDesc;
            private String passCodeId;
            private String passCode;
            /**
             * The amount is kept as text, so no rounding or overflow happens in this class.
             */
            private String chargeAmount;
            /**
             * A primitive boolean, so an unset value reads false; its getter follows the
             * isShowQrCode form used for booleans.
             */
            private boolean showQrCode;

            public String getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public String getVisitorRecordId() {
                return visitorRecordId;
            }

            public void setVisitorRecordId(String visitorRecordId) {
                this.visitorRecordId = visitorRecordId;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public String getCarOwner() {
                return carOwner;
            }

            public void setCarOwner(String carOwner) {
                this.carOwner = carOwner;
            }

            public String getInTime() {
                return inTime;
            }

            public void setInTime(String inTime) {
                this.inTime = inTime;
            }

            public String getOutTime() {
                return outTime;
            }

            public void setOutTime(String outTime) {
                this.outTime = outTime;
            }

            public String getStayTimeDesc() {
                return stayTimeDesc;
            }

            public void setStayTimeDesc(String stayTimeDesc) {
                this.stayTimeDesc = stayTimeDesc;
            }

            public String getPassCodeId() {
                return passCodeId;
            }

            public void setPassCodeId(String passCodeId) {
                this.passCodeId = passCodeId;
            }

            public String getPassCode() {
                return passCode;
            }

            public void setPassCode(String passCode) {
                this.passCode = passCode;
            }

            public String getChargeAmount() {
                return chargeAmount;
            }

            public void setChargeAmount(String chargeAmount) {
                this.chargeAmount = chargeAmount;
            }

            public boolean isShowQrCode() {
                return showQrCode;
            }

            public void setShowQrCode(boolean showQrCode) {
                this.showQrCode = showQrCode;
            }
        }
    }
}
