/*
 * Wraps a page of message summaries: MsgPageBean holds paging values and a list of entries with an
 * id, a name, a time, a note and a read flag.
 */
package com.bradedex.community.bean;

import java.io.Serializable;
import java.util.List;

public class PeopleMsgListEntity {
    public MsgPageBean list;

    /**
     * Inner class that keeps its paging numbers as Strings, so they need parsing before any paging
     * arithmetic.
     */
    public class MsgPageBean {
        //   "total": "10",
//                "pageNum": "1",
//                "pages": "1",
//                "currentSize": "10",
//                "pageSize": "10

        public String total;
        public String pageNum;
        public String pages;
        public String currentSize;
        public String pageSize;
        public List<ListBean> list;
    }

    public static class ListBean implements Serializable {
        /**
         * msgId : 44b072b1531f42e893b2917e205c3a1c
         * createTime : 2021-08-06 17:34:24
         * notAppearOften : 以前也经常出现
         */

        public String msgId;
        public String personnelName;
        public String createTime;
        public String notAppearOften;
        public int isRead;
    }
}
