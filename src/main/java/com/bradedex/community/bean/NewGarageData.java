/*
 * Holds a list of garages, each with a project id, a garage code and name, and a flag for showing
 * a QR code.
 */
package com.bradedex.community.bean;

import java.util.List;

public class NewGarageData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Ids and codes are strings that are not checked, and an unset one reads as null.
         */
        private String projectEsId;
        private String ztGarageCode;
        /**
         * A primitive boolean, so it starts false and cannot be null, and a value never set reads
         * the same as an explicit false.
         */
        private boolean showQrCode;
        private String ztGarageName;

        public String getProjectEsId() {
            return projectEsId;
        }

        public void setProjectEsId(String projectEsId) {
            this.projectEsId = projectEsId;
        }

        public String getZtGarageCode() {
            return ztGarageCode;
        }

        public void setZtGarageCode(String ztGarageCode) {
            this.ztGarageCode = ztGarageCode;
        }

        public boolean isShowQrCode() {
            return showQrCode;
        }

        public void setShowQrCode(boolean showQrCode) {
            this.showQrCode = showQrCode;
        }

        public String getZtGarageName() {
            return ztGarageName;
        }

        public void setZtGarageName(String ztGarageName) {
            this.ztGarageName = ztGarageName;
        }
    }
}
