package com.bradedex.community.bean;

public class AdDialogBean {
    public String imageUrl;
    public String name;
    /**
     * status is a String, so compare it as text, such as "1".
     */
    public String status;
    public String redirectUrl;
    public String id;

    /**
     * status : 1
     * name : 广告
     * redirectUrl : 跳转链接
     * id : 自由广告id
     */

}
