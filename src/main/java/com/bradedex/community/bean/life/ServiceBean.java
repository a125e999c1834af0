/*
 * Response wrapper for one service: a code, a message, a timestamp and a data object with a main
 * image, a description and a description image.
 */
package com.bradedex.community.bean.life;

public class ServiceBean {


    /**
     * code : 200
     * msg : 操作成功
     * data : {"mainImg":"...","description":"疏通马桶服务","descriptionImg":"..."}
     * ts : 1508999868
     */

    public int code;
    public String msg;
    public DataBean data;
    public long ts;

    public static class DataBean {
        /**
         * description : 疏通马桶服务
         */

        public String mainImg;
        public String description;
        public String descriptionImg;
    }
}
