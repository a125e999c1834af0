/*
 * Describes one named service group and its child menu entries; each ChildrenBean carries a name,
 * icon, id, code, URL, secret value, keyword field and URL type. The group and its children both
 * have a field called name, so each level's name is read from its own object. The children come
 * back as the stored list reference, not a copy.
 */
package com.bradedex.community.bean;

import java.util.List;

public class ServiceFragmentNewBean {
    private String name;
    private List<ChildrenBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public static class ChildrenBean {
        private String name;
        /**
         * An icon reference held as text; nothing here loads it.
         */
        private String menuIcon;
        private String menuId;
        private String menuCode;
        private String url;
        /**
         * Held and returned as plain text, with no masking.
         */
        private String appSecret;
        private String jdKeyward;
        /**
         * Text rather than an enum, so any value is accepted, and the class does not check it
         * against url.
         */
        private String urlType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMenuIcon() {
            return menuIcon;
        }

        public void setMenuIcon(String menuIcon) {
            this.menuIcon = menuIcon;
        }

        public String getMenuId() {
            return menuId;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }

        public String getMenuCode() {
            return menuCode;
        }

        public void setMenuCode(String menuCode) {
            this.menuCode = menuCode;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAppSecret() {
            return appSecret;
        }

        public void setAppSecret(String appSecret) {
            this.appSecret = appSecret;
        }

        public String getJdKeyward() {
            return jdKeyward;
        }

        public void setJdKeyward(String jdKeyward) {
            this.jdKeyward = jdKeyward;
        }

        public String getUrlType() {
            return urlType;
        }

        public void setUrlType(String urlType) {
            this.urlType = urlType;
        }
    }
}
