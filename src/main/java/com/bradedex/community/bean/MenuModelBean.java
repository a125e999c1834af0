/*
 * Holds a list of menu entries, each with an id, a URL, a URL type, a logo file name, a display
 * name and an order number. The list and its entries implement Serializable; because
 * ItemMenuModelBean is an inner class, serializing an entry also writes its enclosing
 * MenuModelBean, which is therefore Serializable too.
 */
package com.bradedex.community.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目功能: 生活缴费类表的实体类
 */
public class MenuModelBean implements Serializable {

    private List<ItemMenuModelBean> list;

    public List<ItemMenuModelBean> getList() {
        return list;
    }

    public void setList(List<ItemMenuModelBean> list) {
        this.list = list;
    }

    /**
     * Being non-static, an entry can only be constructed together with an enclosing MenuModelBean
     * instance.
     */
    public class ItemMenuModelBean implements Serializable {
        /**
         * menuModelId : f56943a9-8a54-475e-b21b-1db7fe22da2a
         * urlType : 0
         * logo : xsf-lqwy-logo-7.png
         * menuModelName : 萤石安防
         * orderNum : 7
         */

        private String menuModelId;
        private String menuModelUrl;
        /**
         * urlType is the String "0" in the sample, so tests against it compare text.
         */
        private String urlType;
        private String logo;
        private String menuModelName;
        /**
         * orderNum is a String, so sorting by it compares text: "10" sorts before "7" unless it is
         * parsed first.
         */
        private String orderNum;

        public String getMenuModelId() {
            return menuModelId;
        }

        public void setMenuModelId(String menuModelId) {
            this.menuModelId = menuModelId;
        }

        public String getMenuModelUrl() {
            return menuModelUrl;
        }

        public void setMenuModelUrl(String menuModelUrl) {
            this.menuModelUrl = menuModelUrl;
        }

        public String getUrlType() {
            return urlType;
        }

        public void setUrlType(String urlType) {
            this.urlType = urlType;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMenuModelName() {
            return menuModelName;
        }

        public void setMenuModelName(String menuModelName) {
            this.menuModelName = menuModelName;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }
    }
}
