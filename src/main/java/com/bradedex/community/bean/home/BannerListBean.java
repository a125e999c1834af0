/*
 * Holds a listData list of banner entries. Each entry has a type, an activityh5 string, an id, an
 * activity name, a background image and an activityhType string. Every level is Serializable.
 */
package com.bradedex.community.bean.home;

import java.util.List;
import java.io.Serializable;

public class BannerListBean implements Serializable {
    /**
     * Named listData, so its accessors are getListData and setListData. The list is null until set
     * and is returned by reference.
     */
    private List<BannerListBean.ListDataBean> listData;

    public List<BannerListBean.ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<BannerListBean.ListDataBean> listData) {
        this.listData = listData;
    }

    public static class ListDataBean implements Serializable {
        /**
         * type and activityhType are separate strings; nothing here relates or validates them.
         */
        private String type;
        private String activityh5;
        private String id;
        private String activityName;
        private String backgroundImg;
        private String activityhType;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getActivityh5() {
            return activityh5;
        }

        public void setActivityh5(String activityh5) {
            this.activityh5 = activityh5;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public String getActivityhType() {
            return activityhType;
        }

        public void setActivityhType(String activityhType) {
            this.activityhType = activityhType;
        }
    }
}
