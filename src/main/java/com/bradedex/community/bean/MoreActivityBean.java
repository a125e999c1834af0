/*
 * Holds two lists of menu entries, service and life, that share one entry type with an id, a URL,
 * a URL type, a logo, a name, an order number and an indexShow value. This entry class is separate
 * from MenuModelBean.ItemMenuModelBean even though it has the same simple name and most of the
 * same fields, so instances of one cannot be assigned to the other.
 */
package com.bradedex.community.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目功能: 更多功能类表的实体类
 */
public class MoreActivityBean implements Serializable {
    private List<ItemMenuModelBean> service;
    private List<ItemMenuModelBean> life;

    public List<ItemMenuModelBean> getService() {
        return service;
    }

    public void setService(List<ItemMenuModelBean> service) {
        this.service = service;
    }

    public List<ItemMenuModelBean> getLife() {
        return life;
    }

    public void setLife(List<ItemMenuModelBean> life) {
        this.life = life;
    }

    /**
     * Non-static, so each entry holds a reference to its enclosing MoreActivityBean, and
     * serializing an entry also serializes that outer object with both of its lists.
     */
    public class ItemMenuModelBean implements Serializable {

        private String menuModelId;
        private String menuModelUrl;
        private String urlType;
        private String logo;
        private String menuModelName;
        private String orderNum;
        /**
         * indexShow is the one field beyond the MenuModelBean entry; as a String, checking it
         * means comparing text.
         */
        private String indexShow;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getUrlType() {
            return urlType;
        }

        public void setUrlType(String urlType) {
            this.urlType = urlType;
        }

        public String getMenuModelName() {
            return menuModelName;
        }

        public void setMenuModelName(String menuModelName) {
            this.menuModelName = menuModelName;
        }

        /**
         * orderNum is text, so ordering entries by it is lexicographic unless it is parsed.
         */
        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getMenuModelUrl() {
            return menuModelUrl;
        }

        public void setMenuModelUrl(String menuModelUrl) {
            this.menuModelUrl = menuModelUrl;
        }

        public String getMenuModelId() {
            return menuModelId;
        }

        public void setMenuModelId(String menuModelId) {
            this.menuModelId = menuModelId;
        }

        public String getIndexShow() {
            return indexShow;
        }

        public void setIndexShow(String indexShow) {
            this.indexShow = indexShow;
        }
    }
}
