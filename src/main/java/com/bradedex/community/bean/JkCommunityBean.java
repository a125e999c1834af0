/*
 * Holds a list of entries, each with a name, logo, code, link and status, all strings with plain
 * getters and setters.
 */
package com.bradedex.community.bean;

import java.util.List;

public class JkCommunityBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each field is independent: nothing requires modelUrl or modelLogo to be set, and an unset
     * one reads as null.
     */
    public static class ListBean {
        private String modelName;
        private String modelLogo;
        private String modelCode;
        private String modelUrl;
        /**
         * status is free text here, and no constant or check is defined for it, so the meaning of
         * each value is decided by whoever reads it.
         */
        private String status;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getModelLogo() {
            return modelLogo;
        }

        public void setModelLogo(String modelLogo) {
            this.modelLogo = modelLogo;
        }

        public String getModelCode() {
            return modelCode;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public String getModelUrl() {
            return modelUrl;
        }

        public void setModelUrl(String modelUrl) {
            this.modelUrl = modelUrl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
