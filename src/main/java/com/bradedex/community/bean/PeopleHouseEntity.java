package com.bradedex.community.bean;

import java.util.List;

public class PeopleHouseEntity {

    public PageBeanBean pageBean;

    /**
     * Of the sample's paging keys, only total, pageNum, pages, currentSize and pageSize have
     * fields here.
     */
    public static class PageBeanBean {
        /**
         * order : DESC
         * total : 1
         * pageNum : 1
         * pages : 1
         * currentSize : 1
         * orderBy :
         * endRow : 1
         * firstPage : 1
         * startRow : 1
         * pageSize : 10
         * hasPreviousPage : false
         * hasNextPage : false
         * nextPage : 0
         * prePage : 0
         * lastPage : 1
         * pageIndexList : null
         */



        public int total;
        public int pageNum;
        public int pages;
        public int currentSize;
        public int pageSize;

        /**
         * pageIndexList is typed Object, so its content has no fixed type here. The sample shows
         * it as null.
         */
        public Object pageIndexList;
        public List<ListBean> list;
    }

    public static class ListBean {
        /**
         * id : 69846c9f0254421b9129f3bd73455375
         * unitName : 111号2单元2703室
         */

        public String id;
        public String name;
        public String ownerPhone;
        public String ownerName;
    }
}
