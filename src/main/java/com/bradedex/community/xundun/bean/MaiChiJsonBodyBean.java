/*
 * Plain holder of nine public String fields with the same names as in MaiChiBean, minus jsonBody,
 * maichi and page_next.
 */
package com.bradedex.community.xundun.bean;

public class MaiChiJsonBodyBean {
    public String area_id;
    public String channel_profile;
    public String chat_room;
    public String chat_type;
    public String door_code;
    public String from_addr;
    public String msg_id;
    public String push_time;
    public String type;
}
