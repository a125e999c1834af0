package com.bradedex.community.bean;

import java.io.Serializable;
import java.util.List;

public class PeopleListEntity {
    public ListBeanX list;

    /**
     * The paging ints default to 0 when unset. Sample flags such as islastPage have no field here.
     */
    public static class ListBeanX {
        /**
         * order : DESC
         * orderBy :
         * pageSize : 10
         * startRow : 1
         * endRow : 1
         * total : 1
         * pages : 1
         * firstPage : 1
         * prePage : 0
         * nextPage : 0
         * lastPage : 1
         * islastPage : true
         * isfirstPage : true
         */

        public int total;
        public int pageNum;
        public int pages;
        public int currentSize;
        public int pageSize;

        public List<ListBean> list;

    }

    /**
     * ListBean is Serializable but ListBeanX and PeopleListEntity are not, so only single items
     * can go through Java serialization.
     */
    public static class ListBean implements Serializable {
        /**
         * id : 41e37b46ce4b480ba51c5ac8391d0882
         * sex : haha1
         * relation : 父子
         * mob : null
         * roomNumber : 5-2-2001
         * createUser : null
         * createUserName : null
         * createTime : null
         * updateTime : null
         * del : 0
         * projectId : 34d4039dfc4b40aaad5da487385a5f5c
         */

        public String id;
        public String name;
        public String roomNumber;
        public String relation;
        public String sex;
        public String mob;
        public String faceAddress;
        public String createUser;
        public String createUserName;
        public String createTime;
        public String updateTime;
        public String projectId;
        public String projectName;
    }
}
