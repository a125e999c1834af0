package com.bradedex.community.ui.fitment.entity;

/**
 * One protocol or notice of the fitment flow (renovation agreement, supplementary agreement).
 * content is HTML; url, when set, points to a file version; signTime is 0 until signed.
 */
public class NoticeEntity {

    public String title;
    public String content;
    public String url;
    public String type;
    public int suppId;
    public long signTime;
}
