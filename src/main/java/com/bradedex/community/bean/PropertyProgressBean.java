/*
 * Holds the progress steps of a property case as a list of ListObjBean, each with a creation time,
 * remark, node name, user name, standard response and image list.
 */
package com.bradedex.community.bean;

import java.util.ArrayList;
import java.util.List;

public class PropertyProgressBean {
    /**
     * Null until set, so callers that iterate it must check for null before looping.
     */
    private List<ListObjBean> listObj;

    public List<ListObjBean> getListObj() {
        return listObj;
    }

    public void setListObj(List<ListObjBean> listObj) {
        this.listObj = listObj;
    }

    public static class ListObjBean {
        private String createTime;
        private String remark;
        private String nodeName;
        private String userName;
        private String standardResponse;
        /**
         * A raw ArrayList with no element type, so callers get Object elements and must cast them;
         * a wrong cast fails only at run time with ClassCastException.
         */
        private ArrayList img;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getStandardResponse() {
            return standardResponse;
        }

        public void setStandardResponse(String standardResponse) {
            this.standardResponse = standardResponse;
        }

        public ArrayList getImg() {
            return img;
        }

        /**
         * Stores the given list itself, so later changes made by the caller show here.
         */
        public void setImg(ArrayList img) {
            this.img = img;
        }
    }
}
