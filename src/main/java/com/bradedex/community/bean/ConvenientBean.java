/*
 * The outer class holds nothing. Its nested GroupBean gathers ConvenientPhoneBean.ListBean entries
 * under one title and an int type.
 */
package com.bradedex.community.bean;

import java.util.List;

public class ConvenientBean {

    public static class GroupBean {
        private int type;
        private List<ConvenientPhoneBean.ListBean> list;
        private String title;

        /**
         * Leaves title and list null and type at 0, for filling through setters.
         */
        public GroupBean() {
        }

        /**
         * The parameters come in the order title, type, list, which differs from the field
         * declaration order. The list is stored by reference, so later changes to the caller's
         * list show through getList.
         */
        public GroupBean(String title, int type, List<ConvenientPhoneBean.ListBean> list) {
            this.title = title;
            this.type = type;
            this.list = list;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<ConvenientPhoneBean.ListBean> getList() {
            return list;
        }

        public void setList(List<ConvenientPhoneBean.ListBean> list) {
            this.list = list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
