/*
 * Holds one page of notification messages from getMessage: the page number and size, then each
 * message's title, content, time string, type, owner phone, and the house and project it refers
 * to.
 */
package com.bradedex.community.ui.fitment.entity;

import java.util.List;

public class MessageEntity {

    public int pageNo;
    public int pageSize;
    public List<ResultBean> result;

    public static class ResultBean {

        public String content;
        public String dateTime;
        public String ownerPhone;
        public String title;
        public String type;
        public UniqueInfoBean uniqueInfo;

        public static class UniqueInfoBean {

            public String houseId;
            public String projectId;
        }
    }
}
