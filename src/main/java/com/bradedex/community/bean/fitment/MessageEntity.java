/*
 * One page of messages: pageSize and pageNo describe the page, and result holds each message with
 * its title, type, content, time and a project and house pair.
 */
package com.bradedex.community.bean.fitment;

import java.util.List;

public class MessageEntity {

    public int pageSize;
    public int pageNo;
    public List<ResultBean> result;


    public static class ResultBean {
        /**
         * dateTime : 2017-09-21 21:11:58
         * title : 装修备案通知
         * type : notice_cf_decorate
         * content : 装修备案通知
         * uniqueInfo : {"projectId":"1","houseId":"3598"}
         */

        public String dateTime;
        public String ownerPhone;
        public String title;
        public String type;
        public String content;
        public UniqueInfoBean uniqueInfo;


        /**
         * Has the same shape as DrawEntity.UniqueInfoBean but is a distinct type.
         */
        public static class UniqueInfoBean {
            /**
             * projectId : 1
             * houseId : 3598
             */

            public String projectId;
            public String houseId;
        }
    }
}
