/*
 * Holds a paged list of activity records: the outer object carries one PageBean, whose list holds
 * Item entries made only of public fields with no logic.
 */
package com.bradedex.community.bean;

import java.util.List;

public class ActiveListBean {
    public PageBean pageBean;

    public static class PageBean {
        public List<Item> list;
    }

    /**
     * Every field is a String except state and runState, so counts such as joinNum and winNum must
     * be parsed before any arithmetic.
     */
    public static class Item {

        public String activityPic;
        public String activityType;
        public String createTime;
        public String del;
        public String description;
        public String endTime;
        public String id;
        public String image;
        public String joinNum;
        public String name;
        public String object;
        public String projectIds;
        public String sharePic;
        public String startTime;
        public int state;
        public String updateTime;
        public String updateUserId;
        public String updateUserName;
        public String way;
        public String winNum;
        public String shareDesc;
        public String propagateUrl;
        public int runState;

    }
}
