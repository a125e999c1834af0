/*
 * Three public strings for a notice: url, content and type.
 */
package com.bradedex.community.bean.fitment;

public class NoticeEntity {
    public String url;
    public String content;
    public String type;
}
