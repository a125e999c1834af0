/*
 * Holds a list of communities, each with a display name, a project id and a project name. Each
 * entry also has a select flag that can be set per entry.
 */
package com.bradedex.community.bean;

import java.util.List;

public class UserCommunityBean {
    /**
     * Null until set. getList returns the stored reference itself, so callers see later edits made
     * through it.
     */
    private List<UserCommunityBean.ListBean> list;

    public List<UserCommunityBean.ListBean> getList() {
        return list;
    }

    public void setList(List<UserCommunityBean.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * A primitive boolean, false for every new entry until setSelect(true) is called. Nothing
         * here keeps only one entry selected at a time.
         */
        private boolean select;
        private String name;
        private String esProjectId;
        private String esProjectName;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEsProjectId() {
            return esProjectId;
        }

        public void setEsProjectId(String esProjectId) {
            this.esProjectId = esProjectId;
        }

        public String getEsProjectName() {
            return esProjectName;
        }

        public void setEsProjectName(String esProjectName) {
            this.esProjectName = esProjectName;
        }
    }
}
