/*
 * Wraps one file upload result: its size, ossUrl, creation time, suffix, file name, id and a hash.
 */
package com.bradedex.community.bean;

public class PeopleUploadEntity {
    public ResultBean result;

    public static class ResultBean {
        /**
         * fileSize : 21922
         * createTime : 2021-06-23 15:48:25
         * suffix : jpg
         * fileName : 3.jpg
         * id : a98a3206bdd64c5698cf071f482698dc
         * MD5 : 8707a91f7ac3ed3e7f161e505386ac85
         */

        public String fileSize;
        /**
         * fileSize is text, such as 21922 in the sample, so parse it before numeric use.
         */
        public String ossUrl;
        public String createTime;
        public String suffix;
        public String fileName;
        public String id;

        public String mD5;
    }
}
