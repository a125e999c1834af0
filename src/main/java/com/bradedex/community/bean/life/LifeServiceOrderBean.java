/*
 * Response wrapper for orders: a code, a message, a timestamp and a data object whose list holds
 * one entry per order.
 */
package com.bradedex.community.bean.life;

import java.util.List;

public class LifeServiceOrderBean {

    /**
     * code : 200
     * msg : 操作成功
     * data : {"list":[{"id":"1","serviceId":1,"serviceName":"洗车服务","orderNumber":"1234512311","mainImg":"...","orderStatus":1,"userId":"11","userName":"...","userTel":"...","userAddress":"..."}]}
     * ts : 1509012752
     */

    public int code;
    public String msg;
    public DataBean data;
    public long ts;

    /**
     * The order list sits one level down, so callers reach it through data.list.
     */
    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            /**
             * id : 1
             * serviceId : 1
             * serviceName : 洗车服务
             * orderNumber : 1234512311
             * orderStatus : 1
             * userId : 11
             */

            public String id;
            /**
             * serviceId and orderStatus are ints, so an unset value reads as 0. id, userId and
             * orderNumber stay strings.
             */
            public int serviceId;
            public String serviceName;
            public String orderNumber;
            public String mainImg;
            public int orderStatus;
            public String userId;
            public String userName;
            public String userTel;
            public String userAddress;

        }
    }
}
