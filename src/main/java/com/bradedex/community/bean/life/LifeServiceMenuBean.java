/*
 * Response wrapper with a code, a message, a timestamp and a list of menu groups, each holding
 * child service items with an id, a name and an icon.
 */
package com.bradedex.community.bean.life;

import java.io.Serializable;
import java.util.List;

public class LifeServiceMenuBean {


    /**
     * code : 200
     * msg : 操作成功
     * data : [{"id":1,"name":"便民服务","child":[{"id":"1","name":"便民服务\u2014\u2014疏通马桶","icon":"..."}]}]
     * ts : 1508999689
     */

    public int code;
    public String msg;
    public long ts;
    public List<DataBean> data;

    /**
     * The group and child classes are Serializable but the outer wrapper is not. A group id is an
     * int, while a child id is a string.
     */
    public static class DataBean implements Serializable {
        /**
         * id : 1
         * name : 便民服务
         * child : [{"id":"1","name":"便民服务——疏通马桶","icon":"..."}]
         */

        public int id;
        public String name;
        public List<ChildBean> child;


        public static class ChildBean implements Serializable{
            /**
             * id : 1
             * name : 便民服务——疏通马桶
             * icon : ...
             */

            public String id;
            public String name;
            public String icon;

        }
    }
}
