/*
 * Holds a list of entries, each with an int type, a typeName, a title and a phone string.
 * ConvenientBean.GroupBean reuses this ListBean type.
 */
package com.bradedex.community.bean;

import java.util.List;

public class ConvenientPhoneBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * type and typeName are set separately, and nothing here keeps the number and the name in
         * step; type reads 0 until set.
         */
        private int type;
        private String typeName;
        private String title;
        /**
         * Stored as text exactly as given, with no format check.
         */
        private String phone;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
